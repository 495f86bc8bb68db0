// Stand-in for the game engine's activity: its screen is one plain solid view in place of the
// game's GL view, and the GL thread is the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View game = new View(this);
        game.setBackgroundColor(0xFF1B5E20);
        setContentView(game);
    }

    public void runOnGLThread(Runnable task) {
        runOnUiThread(task);
    }
}
