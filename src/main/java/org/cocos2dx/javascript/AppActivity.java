package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.javascript.util.SDK;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity and the program's start: hands itself to SDK once the engine has set up.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDK.init(this);
    }
}
