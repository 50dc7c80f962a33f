// Stand-in for the old Android Market client's request and response model, with the members that
// CommonUtils.checkUpdate calls. MarketSession (beside this package) fills the responses.
package com.gc.android.market.api.model;

import java.util.List;

public final class Market {
	
	private Market() {}
	
	public static class RequestContext {
		
		private String androidId;
		
		/** Like a generated message builder's setter, it refuses null. **/
		public void setAndroidId(String androidId) {
			if(androidId == null) throw new NullPointerException("androidId");
			this.androidId = androidId;
		}
	}
	
	public static class ResponseContext {}
	
	public static class App {
		
		private final String version;
		
		public App(String version) {
			this.version = version;
		}
		
		public String getVersion() {
			return version;
		}
	}
	
	public static class AppsResponse {
		
		private final List<App> apps;
		
		public AppsResponse(List<App> apps) {
			this.apps = apps;
		}
		
		public App getApp(int index) {
			return apps.get(index);
		}
	}
	
	public static class AppsRequest {
		
		private String query;
		private int startIndex;
		private int entriesCount;
		private boolean withExtendedInfo;
		
		public static Builder newBuilder() {
			return new Builder();
		}
		
		public String getQuery() {
			return query;
		}
		
		public int getStartIndex() {
			return startIndex;
		}
		
		public int getEntriesCount() {
			return entriesCount;
		}
		
		public static class Builder {
			
			private final AppsRequest request = new AppsRequest();
			
			public Builder setQuery(String query) {
				request.query = query;
				return this;
			}
			
			public Builder setStartIndex(int startIndex) {
				request.startIndex = startIndex;
				return this;
			}
			
			public Builder setEntriesCount(int entriesCount) {
				request.entriesCount = entriesCount;
				return this;
			}
			
			public Builder setWithExtendedInfo(boolean withExtendedInfo) {
				request.withExtendedInfo = withExtendedInfo;
				return this;
			}
			
			/**
			 * build() returns the builder's own request, so later setter calls still change it; a
			 * generated protobuf builder's build() gives a message that later setters cannot
			 * change.
			 */
			public AppsRequest build() {
				return request;
			}
		}
	}
}
