/*
 * An empty activity, started when the loading screen's Start view is clicked.
 */
package calrirex.chromecast_remote_control.remote_for_chromecast;

import android.app.Activity;

public class PilotMenuActivity extends Activity {
	
}
