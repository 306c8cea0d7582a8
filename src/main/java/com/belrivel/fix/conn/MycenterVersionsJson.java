/*
 * Asks api/Mycenter/versions for the app's version record. The request carries only a fixed
 * app_id, so the constructor needs nothing but the callback. In the reply, RespBean holds a nested
 * DataBean with the version fields, next to the total_page and page strings.
 */
package com.belrivel.fix.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/** 版本更新 */
@HttpInlet("api/Mycenter/versions")
public class MycenterVersionsJson extends
		BaseGsonPost<MycenterVersionsJson.RequestBean, MycenterVersionsJson.RespBean> {
	public MycenterVersionsJson(AsyCallBack<RespBean> callBack) {
		super(callBack, new RequestBean());
	}

	public static class RespBean extends BaseResp{

		/**
		 * A single DataBean rather than a list, so callers reach the version details through
		 * getData().
		 */
		private DataBean data;
		private String total_page;
		private String page;

		public DataBean getData() {
			return data;
		}

		public void setData(DataBean data) {
			this.data = data;
		}

		public String getTotal_page() {
			return total_page;
		}

		public void setTotal_page(String total_page) {
			this.total_page = total_page;
		}

		public String getPage() {
			return page;
		}

		public void setPage(String page) {
			this.page = page;
		}

		public static class DataBean {

			private String audit_versions_id;
			private String file_md;
			private String version_name;
			/**
			 * The only int field; every other version field is a String. If the reply never sets
			 * it, the field keeps Java's default of 0.
			 */
			private int version_id;
			private String update_note;
			private String app_link;
			private String is_required;

			public String getAudit_versions_id() {
				return audit_versions_id;
			}

			public void setAudit_versions_id(String audit_versions_id) {
				this.audit_versions_id = audit_versions_id;
			}

			public String getFile_md() {
				return file_md;
			}

			public void setFile_md(String file_md) {
				this.file_md = file_md;
			}

			public String getVersion_name() {
				return version_name;
			}

			public void setVersion_name(String version_name) {
				this.version_name = version_name;
			}

			public int getVersion_id() {
				return version_id;
			}

			public void setVersion_id(int version_id) {
				this.version_id = version_id;
			}

			public String getUpdate_note() {
				return update_note;
			}

			public void setUpdate_note(String update_note) {
				this.update_note = update_note;
			}

			public String getApp_link() {
				return app_link;
			}

			public void setApp_link(String app_link) {
				this.app_link = app_link;
			}

			public String getIs_required() {
				return is_required;
			}

			public void setIs_required(String is_required) {
				this.is_required = is_required;
			}
		}
	}

	public static class RequestBean {
		/**
		 * Fixed at "1" for every request, since no constructor or setter changes it.
		 */
		String app_id = "1";
        public RequestBean() {
        }
    }
}
