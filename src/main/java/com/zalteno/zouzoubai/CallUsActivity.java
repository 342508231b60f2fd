package com.zalteno.zouzoubai;

import android.app.Activity;

// The help screen, opened from the "my" screen's help row.
public class CallUsActivity extends Activity {
}
