/*
 * Dialog for changing the interval time. It fills the field with the current
 * Collector.intervalTime and hands itself to SettingsSaveListener, which reaches the field through
 * getIntervalEditText.
 */
package hu.ixnelix.danko.chinesepostmanproblem.control;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import hu.ixnelix.danko.chinesepostmanproblem.R;
import hu.ixnelix.danko.chinesepostmanproblem.listeners.SettingsSaveListener;
import hu.ixnelix.danko.chinesepostmanproblem.model.Collector;

/**
 * Itt csak a settings adathalmazát szerkesztjük
 */

public class SettingsPopupActivity extends Dialog{
	
	private EditText et;
	
	public SettingsPopupActivity(Context context) {
		super(context);
		setTitle("Beállítások");
		setContentView(R.layout.popup_settings);
		
		et = (EditText)findViewById(R.id.time_interval);
		// The field opens with the value currently in use rather than empty.
		et.setText(Integer.toString(Collector.intervalTime));
		
		Button bt = (Button)findViewById(R.id.settings_save);
		bt.setOnClickListener(new SettingsSaveListener(this));
	}
	
	public EditText getIntervalEditText(){
		return et;
	}
}
