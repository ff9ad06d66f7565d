/*
 * Dialog that asks for the number of nodes for a new graph. Its button is handled by
 * NodeGetterListener, which receives both this dialog and the calling activity.
 */
package hu.ixnelix.danko.chinesepostmanproblem.control;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import hu.ixnelix.danko.chinesepostmanproblem.R;
import hu.ixnelix.danko.chinesepostmanproblem.listeners.NodeGetterListener;

public class NodeGetterActivity extends Dialog{

	public NodeGetterActivity(final Activity context) {
		super(context);
		
		setTitle("Gráf készítése");
		
		setContentView(R.layout.popup_node_getter);
		
		Button bt = (Button)findViewById(R.id.node_chooser_button);
		
		bt.setOnClickListener(new NodeGetterListener(this, context));
	
	}

}
