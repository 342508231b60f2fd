package com.zalteno.zouzoubai;

import android.app.Activity;

// The earning game, opened from the "my" screen's go_money button.
public class GameSmashEggActivity extends Activity {
}
