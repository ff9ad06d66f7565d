/*
 * Saves the simulation interval typed into the settings dialog into Collector.intervalTime.
 */
package hu.ixnelix.danko.chinesepostmanproblem.listeners;

import android.view.View;
import android.widget.Toast;

import hu.ixnelix.danko.chinesepostmanproblem.control.SettingsPopupActivity;
import hu.ixnelix.danko.chinesepostmanproblem.model.Collector;

public class SettingsSaveListener implements View.OnClickListener {

    SettingsPopupActivity activity;
    
    public SettingsSaveListener(SettingsPopupActivity activity) {this.activity = activity;}
    
	@Override
	public void onClick(View v) {
		try {
		    int input = Integer.parseInt(activity.getIntervalEditText().getText().toString());
		    // Accepts 1 to 10000 inclusive: "0" shows the range warning and "10000" is saved;
		    // after any rejection the dialog stays open.
		    if (input > 0 && input <= 10000) {
		        Collector.intervalTime = input;
		        activity.dismiss();
		    } else {
		        Toast.makeText(activity.getContext(), "0 és 10000 milliszekundum között lehet választani!", Toast.LENGTH_LONG).show();
		    }
		} catch (NumberFormatException e) {
            // Empty text and numbers too large for an int also end up here.
            Toast.makeText(activity.getContext(), "Ez nem egy szám!", Toast.LENGTH_LONG).show();
		}
	}
}
