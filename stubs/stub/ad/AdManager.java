package stub.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

// Stand-in for the ad network SDK: a banner is a plain placeholder of the asked width.
public class AdManager {
    public static AdManager instance = new AdManager();
    public Context context;

    public static AdManager get() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    // A height of 0 lets the banner take its own height.
    public View loadBanner(Context context, String codeId, int width, int height) {
        TextView banner = new TextView(context);
        banner.setText("AD " + codeId);
        banner.setGravity(Gravity.CENTER);
        banner.setPadding(0, 24, 0, 24);
        banner.setBackgroundColor(Color.rgb(255, 224, 130));
        banner.setTextColor(Color.BLACK);
        banner.setLayoutParams(new ViewGroup.LayoutParams(width, height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        return banner;
    }
}
