/*
 * Reads the node count typed into the dialog; if it is at least 3, it closes the dialog and opens
 * EdgeCreatorActivity with that count.
 */
package hu.ixnelix.danko.chinesepostmanproblem.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import hu.ixnelix.danko.chinesepostmanproblem.R;
import hu.ixnelix.danko.chinesepostmanproblem.control.EdgeCreatorActivity;
import hu.ixnelix.danko.chinesepostmanproblem.control.NodeGetterActivity;

public class NodeGetterListener implements View.OnClickListener{

	NodeGetterActivity activity;
	Activity mainActivity;
	
	public NodeGetterListener(NodeGetterActivity ctx, Activity mainActivity) {activity = ctx; this.mainActivity = mainActivity;}
	
	@Override
	public void onClick(View v) {
		try {
			// Text that is not a number, or too large for an int, throws NumberFormatException,
			// and the catch below shows its message; "2" fails the check below, while "5" is
			// passed on as extra "nodes".
			int nodes = Integer.parseInt(((EditText)activity.findViewById(R.id.node_getter_number)).getText().toString());
			
			if (nodes < 3) throw new Exception("Legalább 3 pontnak kell lennie a gráfban!");
			
			activity.dismiss();
			Intent intent = new Intent(activity.getContext(), EdgeCreatorActivity.class);
			intent.putExtra("nodes", nodes);
			// Request code 100 on mainActivity sends the edge editor's result back to that
			// activity.
			mainActivity.startActivityForResult(intent, 100);

		} catch (Exception ex) {
			Toast.makeText(activity.getContext(), ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
