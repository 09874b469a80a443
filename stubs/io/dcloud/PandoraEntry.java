// Stand-in for the uni-app host's entry activity (io.dcloud.PandoraEntry of DCloud's offline SDK,
// which can't be had here). The real one loads the uni-app pages in a fragment activity (the plug-in
// shows its dialog fragments over them); this one only shows a plain page that says where they would
// be, so that the app's launcher runs.
package io.dcloud;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

public class PandoraEntry extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setId(android.R.id.text1);
        page.setGravity(Gravity.CENTER);
        page.setText("uni-app host (stand-in): its pages load here");
        setContentView(page);
    }
}
