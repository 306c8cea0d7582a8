/*
 * Submits a new repair report to api/Repairs/index, in one of two shapes chosen by constructor
 * overload. The nine-argument form sends a project address, gid. The eleven-argument form sends
 * instead a system gt_id plus equipment number and title. Both add the current uid, a fixed type
 * and a bx_type that tells the two shapes apart.
 */
package com.belrivel.fix.conn;

import com.belrivel.fix.base.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

/**
 * 	报修
 *  uid          用户id
 *  bx_tel       报修电话
 *  gt_id        关联系统
 *  gid          项目地址
 *  fault_type   故障类型
 *  sq           位置描述
 *  content      描述
 *  picture      图片
 *  video        视频
 *  voice        语音描述
 *  equ_num      设备
 *  equ_title    设备名称
 */
@HttpInlet("api/Repairs/index")
public class RepairsIndexJson extends
		BaseGsonPost<RepairsIndexJson.RequestBean, RepairsIndexJson.RespBean> {
	/**
	 * Nine strings: gt_id, equ_num and equ_title are left null in the request.
	 */
	public RepairsIndexJson(AsyCallBack<RespBean> callBack, String bx_tel, String fault_type, String sq, String content, String picture, String video, String voice, String gid, String length) {
		super(callBack, new RequestBean(bx_tel, fault_type, sq, content, picture, video, voice, gid, length));

	}
	/**
	 * Eleven strings: gid is left null. Since every parameter is a String, only the argument count
	 * picks the overload, and nine arguments select the other one.
	 */
	public RepairsIndexJson(AsyCallBack<RespBean> callBack, String bx_tel, String gt_id, String fault_type, String sq, String content, String picture, String video, String voice, String equ_num, String equ_title, String length) {
		super(callBack, new RequestBean(bx_tel, gt_id, fault_type, sq, content, picture,video, voice, equ_num, equ_title, length));

	}
	public static class RespBean extends BaseResp {

	}

	public static class RequestBean {
		/**
		 * Any field a constructor does not assign stays null, which is how the two shapes differ
		 * apart from bx_type.
		 */
		private String type, bx_type, uid, bx_tel, fault_type, sq, content, picture, length, video, voice, gid, gt_id, equ_num, equ_title;
		public RequestBean(String bx_tel, String fault_type, String sq, String content, String picture, String video, String voice, String gid, String length) {
			this.type = "1";
			this.bx_type = "1";
			this.uid = MyApplication.myInfo.getUid();
			this.bx_tel = bx_tel;
			this.fault_type = fault_type;
			this.sq = sq;
			this.content = content;
			this.picture = picture;
			this.length = length;
			this.video = video;
			this.voice = voice;
			this.gid = gid;
		}
		public RequestBean(String bx_tel, String gt_id, String fault_type, String sq, String content, String picture, String video, String voice, String equ_num, String equ_title, String length) {
			this.type = "1";
			// bx_type is "2" here and "1" in the other constructor, while type is "1" in both.
			this.bx_type = "2";
			this.uid = MyApplication.myInfo.getUid();
			this.bx_tel = bx_tel;
			this.gt_id = gt_id;
			this.fault_type = fault_type;
			this.sq = sq;
			this.content = content;
			this.picture = picture;
			this.video = video;
			this.voice = voice;
			this.length = length;
			this.equ_num = equ_num;
			this.equ_title = equ_title;
		}

		/**
		 * Leaves every field null, uid included, because uid is assigned inside the other
		 * constructors rather than in its declaration.
		 */
		public RequestBean() {
        }
	}
}
