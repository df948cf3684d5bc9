/*
 * Holds an event id with its parameters as either a JSON object or a JSON array. equals and
 * hashCode both compare the text from toString, so two instances with the same id and the same
 * serialized parameters count as equal.
 */
package sdk.analytics.stat.core.payload;

import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventData {

	public String eventId;
	public JSONArray jsonArray = null;
	public JSONObject jsonObject = null;

	public EventData() {
	}

	public EventData(String eid, String[] args, Properties properties) {
		this.eventId = eid;
		// Properties take priority over args, and with neither an empty object is used, so this
		// constructor always sets exactly one of the two fields. Args {"a","b"} give ["a","b"].
		if (properties != null) {
			jsonObject = new JSONObject(properties);
		} else if (args != null) {
			jsonArray = new JSONArray();
			for (int i = 0; i < args.length; i++) {
				jsonArray.put(args[i]);
			}
		} else {
			jsonObject = new JSONObject();
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (this == o) {
			return true;
		}
		if (o instanceof EventData) {
			EventData oLog = (EventData) o;
			return this.toString().equals(oLog.toString());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// The hash follows the current contents, so changing the id or the JSON after adding an
		// instance to a hash set breaks lookups.
		return toString().hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(32);
		// A null id shows up as the text "null", for example "null,{}".
		sb.append(eventId).append(",");
		if (null != jsonArray) {
			sb.append(jsonArray.toString());
		}
		if (null != jsonObject) {
			sb.append(jsonObject.toString());
		}

		return sb.toString();
	}
}
