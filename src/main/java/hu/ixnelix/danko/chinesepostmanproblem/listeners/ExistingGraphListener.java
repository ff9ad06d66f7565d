/*
 * Handles a tap in the graph-choosing list. Item ids 0 to 3 load a built-in graph into
 * Collector.work_graph and pass it to GraphBuilder, while id 4 opens a file picker limited to
 * .json files. The dialog is dismissed afterwards in every case.
 */
package hu.ixnelix.danko.chinesepostmanproblem.listeners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.kaloer.filepicker.FilePickerActivity;

import hu.ixnelix.danko.chinesepostmanproblem.control.GraphBuilder;
import hu.ixnelix.danko.chinesepostmanproblem.control.LoadExistingGraphActivity;
import hu.ixnelix.danko.chinesepostmanproblem.model.Collector;
import hu.ixnelix.danko.chinesepostmanproblem.model.Exercises;

import java.util.ArrayList;

public class ExistingGraphListener implements AdapterView.OnItemClickListener{
	
	LoadExistingGraphActivity activity;
	Activity ctx;
	
	public ExistingGraphListener(LoadExistingGraphActivity activity, Activity ctx) {this.activity = activity; this.ctx = ctx;}

	@SuppressLint("ShowToast")
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Switches on the adapter's item id cast to int, not on the position; an id outside 0 to 4
		// loads nothing but still dismisses the dialog.
		switch ((int)parent.getItemIdAtPosition(position)) {
		case 0: Collector.work_graph = Exercises.getKoningsberg(); GraphBuilder.buildGraph(Collector.work_graph); break;
		case 1: Collector.work_graph = Exercises.getOtAguCsillag(); GraphBuilder.buildGraph(Collector.work_graph); break;
		case 2 : Collector.work_graph = Exercises.getTanulmany(); GraphBuilder.buildGraph(Collector.work_graph); break;
		case 3 : Collector.work_graph = Exercises.getCityArea(); GraphBuilder.buildGraph(Collector.work_graph); break;
		case 4 : Intent intent = new Intent(ctx, FilePickerActivity.class);
		         ArrayList<String> jsons = new ArrayList<String>(); 
		         jsons.add(".json"); 
		         intent.putExtra("accepted_file_extensions", jsons);
		         // Started from ctx, so ctx receives the chosen file in its onActivityResult under
		         // request code 101.
		         ctx.startActivityForResult(intent, 101); break;
		}
		
		activity.dismiss();
	}

}
