/*
 * Activity for entering a graph by hand. It creates the requested number of nodes, shows one edge
 * row (from, to, weight) and lets the user add more rows. On save it turns every row into an edge
 * and picks the start node. It then validates the graph, publishes it through Collector.work_graph
 * and finishes with RESULT_OK.
 */
package hu.ixnelix.danko.chinesepostmanproblem.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.Toast;

import hu.ixnelix.danko.chinesepostmanproblem.R;
import hu.ixnelix.danko.chinesepostmanproblem.adapters.ListViewAdapter;
import hu.ixnelix.danko.chinesepostmanproblem.model.Collector;
import hu.ixnelix.danko.chinesepostmanproblem.model.Edge;
import hu.ixnelix.danko.chinesepostmanproblem.model.Graph;
import hu.ixnelix.danko.chinesepostmanproblem.model.Node;

import java.util.Vector;

public class EdgeCreatorActivity extends Activity{
	
	private TableLayout tl;
	/**
	 * One inner vector per table row, always holding the from spinner, the to spinner and the
	 * weight field at indexes 0, 1 and 2. The save handler casts by those positions.
	 */
	private Vector<Vector<Object>> list;
	private int nodes;
	private Graph g;
	private Spinner startPoint;
	
	/**
	 * Node ids run from 0 to nodes-1 while labels run from "1" to nodes, so node 2 is shown as
	 * "3". The save handler subtracts 1 from a label to get back the id.
	 */
	private void createNodes(int nodes)
	{
		for(int i = 0; i < nodes; i++)
		{
			Node n = new Node(i, Integer.toString(i+1));
			g.getVertices().put(i, n);
		}
	}
	
	/**
	 * Reads vertices by keys 0..nodes-1, which createNodes must have filled first.
	 */
	private String[] getNodes()
	{
		String[] t = new String[nodes];
		for(int j = 0; j < nodes; j++)
		{
			t[j] = g.getVertices().get(j).getLabel();
		}
		return t;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edge_creator);
		 Bundle extras = getIntent().getExtras(); 
		 
		if (extras != null) {
		    // Without extras, nodes stays 0, so no nodes are made and the spinners are empty.
		    nodes = extras.getInt("nodes");          
		}
		
		g = new Graph();
		createNodes(nodes);
		
		tl = (TableLayout)findViewById(R.id.table_layout_edge);
		
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		list = new Vector<Vector<Object>>();
		
		//elso sor
		
		TableRow tr = new TableRow(this);
		Vector<Object> l = new Vector<Object>();
		
		Spinner spinner1 = new Spinner(this);
		// One adapter backs both spinners of this row and also the start point spinner.
		ListViewAdapter adapter = new ListViewAdapter(this, android.R.layout.simple_spinner_dropdown_item, getNodes());
		spinner1.setAdapter(adapter);
		spinner1.setLayoutParams(params);
		l.add(spinner1);
		tr.addView(spinner1);

		Spinner spinner2 = new Spinner(this);
		spinner2.setAdapter(adapter);
		spinner2.setLayoutParams(params);
		l.add(spinner2);
		tr.addView(spinner2);
		
		EditText et = new EditText(this);
		et.setInputType(InputType.TYPE_CLASS_NUMBER);
		et.setLayoutParams(params);
		l.add(et);
		tr.addView(et);
		
		list.add(l);
		
		tr.setLayoutParams(params);
		tl.addView(tr);
		
		startPoint = (Spinner)findViewById(R.id.edge_creator_start_point);
		startPoint.setAdapter(adapter);
		startPoint.setLayoutParams(params);
		
		Button bt = (Button)findViewById(R.id.edgecreator_button_add_new_item);
		
		// Adds another empty row built the same way as the first, with its own adapter.
		bt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				TableRow tr = new TableRow(v.getContext());
				Vector<Object> l = new Vector<Object>();
				
				LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				
				Spinner spinner1 = new Spinner(v.getContext());
				ListViewAdapter adapter = new ListViewAdapter(v.getContext(), android.R.layout.simple_spinner_dropdown_item, getNodes());
				spinner1.setAdapter(adapter);
				spinner1.setLayoutParams(params);
				l.add(spinner1);
				tr.addView(spinner1);

				Spinner spinner2 = new Spinner(v.getContext());
				spinner2.setAdapter(adapter);
				spinner2.setLayoutParams(params);
				l.add(spinner2);
				tr.addView(spinner2);
				
				EditText et = new EditText(v.getContext());
				et.setInputType(InputType.TYPE_CLASS_NUMBER);
				et.setLayoutParams(params);
				l.add(et);
				tr.addView(et);
				
				list.add(l);
				
				tr.setLayoutParams(params);
				tl.addView(tr);
			}
		});
		
		Button bt2 = (Button)findViewById(R.id.edgecreator_button_save);
		
		bt2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				try {
					
					int id = 0;
					
					// Edge ids are assigned from 0 upward in row order. A blank weight makes
					// parseInt throw, which lands in the catch below.
					for(Vector<Object> l : list)
					{
						int node1 = Integer.parseInt((String)((Spinner)l.get(0)).getSelectedItem())-1;
						int node2 = Integer.parseInt((String)((Spinner)l.get(1)).getSelectedItem())-1;
						int weight = Integer.parseInt(((EditText)l.get(2)).getText().toString());
						
						Edge ed = new Edge(id++, g.getNodeByID(node1), g.getNodeByID(node2), weight);
						
						g.getEdges().put(ed.getId(), ed);
					}
					g.setStartPoint(Integer.parseInt((String)startPoint.getSelectedItem())-1);
					
					// Rejects the graph when it is disconnected, when an edge is a loop, or when an
					// edge length is below 1. Each message is shown as a toast.
					if(g.isDisconnected())
						throw new Exception("Nem összefüggő a gráf!");
					else if(g.hasLoopEdge())
						throw new Exception("Nincs lehetőség hurokél megadására!");
					else if(g.hasBadEdgeDistance())
						throw new Exception("Az él hosszának legalább 1-nek kell lennie!");

					Collector.work_graph = g;
					
					Intent intent = new Intent();

					EdgeCreatorActivity.this.setResult(RESULT_OK, intent);
					EdgeCreatorActivity.this.finish();
					
				} catch (Exception e) {
					Toast.makeText(v.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
					// Edges are dropped after a failure so the next save rebuilds them from the
					// rows without duplicates. Nodes stay, and the start point is set again on the
					// next attempt.
					g.getEdges().clear();
				}
				
			}
		});

			
	}
}
