/*
 * Reads a graph description from a JSON file. The constructor parses the whole file into one
 * object once. Each getter then uses Gson to convert one field of it: the edge list, the node
 * count or the start node index.
 */
package hu.ixnelix.danko.chinesepostmanproblem.control;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import hu.ixnelix.danko.chinesepostmanproblem.model.JSONHelperClass;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class JSONBuilder {
	private Gson gson;
	private JsonObject jsobj;

	public JSONBuilder(File json) throws JsonSyntaxException, JsonIOException, IOException{
		gson = new Gson();
		try (FileReader reader = new FileReader(json)) {
			jsobj = gson.fromJson(reader, JsonObject.class);
		}
	}
	
	public List<JSONHelperClass> getEdges()
	{
		// The anonymous TypeToken keeps the element type, so Gson builds JSONHelperClass objects
		// rather than plain maps.
		return gson.fromJson(jsobj.get("edges"), new TypeToken<List<JSONHelperClass>>(){}.getType());
	}
	
	public int getNodeNumber()
	{
		return gson.fromJson(jsobj.get("nodeNumber"), int.class);
	}
	
	public int getStartPoint()
	{
		return gson.fromJson(jsobj.get("startPoint"), int.class);
	}
}
