// Stand-in for the old Android Market client's session, which no registry serves and whose store is gone.
// It answers from a local listing: the system property market.catalog names a properties file of
// package=versionName lines. Sign-in is a stand-in that accepts.
package com.gc.android.market.api;

import com.gc.android.market.api.model.Market.App;
import com.gc.android.market.api.model.Market.AppsRequest;
import com.gc.android.market.api.model.Market.AppsResponse;
import com.gc.android.market.api.model.Market.RequestContext;
import com.gc.android.market.api.model.Market.ResponseContext;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class MarketSession {
	
	public interface Callback<T> {
		void onResult(ResponseContext context, T response);
	}
	
	private final RequestContext context = new RequestContext();
	private final List<AppsRequest> requests = new ArrayList<AppsRequest>();
	private final List<Callback<AppsResponse>> callbacks = new ArrayList<Callback<AppsResponse>>();
	
	public void login(String email, String password) {}
	
	public RequestContext getContext() {
		return context;
	}
	
	public void append(AppsRequest request, Callback<AppsResponse> callback) {
		requests.add(request);
		callbacks.add(callback);
	}
	
	/** Answers each appended request on the calling thread; an exception from a callback leaves here. **/
	public void flush() {
		
		Properties catalog = loadCatalog();
		
		while(!requests.isEmpty()) {
			AppsRequest request = requests.remove(0);
			Callback<AppsResponse> callback = callbacks.remove(0);
			
			// Package names are unique, so the query matches one listing at most, at index 0.
			List<App> apps = new ArrayList<App>();
			String version = catalog.getProperty(request.getQuery());
			if(version != null && request.getStartIndex() == 0 && request.getEntriesCount() > 0) {
				apps.add(new App(version.trim()));
			}
			callback.onResult(new ResponseContext(), new AppsResponse(apps));
		}
	}
	
	private static Properties loadCatalog() {
		
		Properties catalog = new Properties();
		String path = System.getProperty("market.catalog");
		
		if(path != null) {
			try(InputStream in = new FileInputStream(path)) {
				catalog.load(in);
			} catch(IOException e) {
				catalog.clear();
			}
		}
		return catalog;
	}
}
