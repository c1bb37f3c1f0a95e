/*
 * Reply whose message may be a string, a map or a list; toString flattens any of these to readable
 * text.
 */
package com.lanverex.api.response;

import java.util.List;
import java.util.Map;

public class MessageResponse {
	public String status;
	private Object message;

	public boolean isOk()
	{
		return (this.status != null && this.status.compareTo("OK") == 0);
	}
	
	public Object getMessage()
	{
		return message;
	}
	
	public void setMessage(Object message)
	{
		this.message = message;
	}

	/**
	 * A map entry gives "- key: text" for each string value or string list element, and other
	 * values are skipped. Example: {mail: [taken, invalid]} gives "- mail: taken\n- mail: invalid"
	 * after the trim. Any other message type, null included, gives an empty string.
	 */
	@SuppressWarnings({ "rawtypes" })
	public String toString()
	{
		StringBuilder strb = new StringBuilder();
		
		if (message instanceof String)
		{
			strb.append((String)message);
		}
		else if (message instanceof Map)
		{
			Map m = (Map) message;
			
			for(Object e : m.entrySet())
			{
				Map.Entry en = (Map.Entry)e;
				
				String key = (String) en.getKey();
				

				if (en.getValue() instanceof String)
				{
					String msg = (String) en.getValue();
					strb.append("- " + key + ": " + msg + "\n");
				}
				else if (en.getValue() instanceof List)
				{
					List ls = (List) en.getValue();
					for(Object obj : ls)
					{
						if (obj instanceof String)
							strb.append("- " + key + ": " + (String)obj + "\n");
					}
				}
			}
		}
		else if (message instanceof List)
		{
			List ls = (List) message;
			for(Object obj : ls)
			{
				if (obj instanceof String)
					strb.append((String)obj + "\n");
			}
		}
		
		return strb.toString().trim();
	}
}
