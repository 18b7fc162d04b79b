/*
 * Caches entries by model name in a HashMap, with a one-slot memo of the last key and entry in
 * front of it. resolveModel returns the cached entry unless forceReload is set or the name is
 * absent, then fetches, stores and memoizes a new one.
 */
package com.lorrilio.enix;

import com.google.android.gms.drive.internal.ag;

import java.io.InputStream;
import java.util.HashMap;

public class ModelCache {

	private HashMap cache = new HashMap();
	private static InputStream inputStream;
	private String lastKey = null;
	private ag lastValue = null;

	private Object placeholder;

	
	public static ModelData loadModel(String resourceName)
	{
		return null;
	}
	
	/**
	 * Builds a one-triangle model: three xyz positions, tangents whose x byte is 127 (1.0 after
	 * buildInterleaved scales by 127), three uvs and six indices, 0 1 2 then 1 0 2.
	 */
	private ModelData createDefaultModel(String name)
	{
		float[] positions = {-1.0f, 0f,-1.0f,  0f, 0f, 1f, 1f, 0f,-1.0f};
		byte[] tangents = new byte[9];
		tangents[0] = 127;
		tangents[3] = 127;
		tangents[6] = 127;
	    float[] uvs = {-1f, -1f, 0f, 1f, 1f, -1f};
	    short[] indices = new short[6];
	    indices[1] = 1; indices[2] = 2; indices[3] = 1; indices[5] = 2;
	    return new ModelData(positions, tangents, null, null, null, uvs, null, indices, 1);
	}

	public ag fetchEntry(String meshName, boolean forceReload, ag context)
	{
		return context;
	}

	public boolean hasEntry(String key)
    {
        return cache.containsKey(key);
    }

	public ag getCached(String key)
    {
        // Compares by reference, so only the same String object hits the memo; an equal copy goes
        // to the map, and a miss memoizes null.
        if (key == lastKey)
        {
        	return lastValue;
        }
        else
        {
        	ag entry = (ag)cache.get(key);
            lastKey = key;
            lastValue = entry;
            return entry;
        }
    }

	public ag getEntry(String name)
    {
        return this.fetchEntry(name, false, null);
    }

	public ag resolveModel(ModelData model, boolean forceReload, ag alloc) {
		if (!forceReload && this.hasEntry(model.name)) {
			return this.getCached(model.name);
		}
		ag entry = this.fetchEntry(model.name, forceReload, alloc);
		cache.put(model.name, entry);
		// The fast path of getCached must not keep an older answer for this name.
		lastKey = model.name;
		lastValue = entry;
		return entry;
	}

	public void clear()
	{
	}
	
}
