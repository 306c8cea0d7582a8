/*
 * Builds the home screen. It shows or hides the order, report and evaluation entries according to
 * the role flags in MyApplication.myInfo, puts pending counts beside them, and opens the matching
 * activity when an entry is tapped. Each onResume calls getNum, which saves the role data from
 * LoginOrderQuantityJson, reruns initView and writes the counts. Tapping the company name or logo
 * loads the user's companies with LoginCListJson; choosing one in the picker logs in with
 * Login_Company_ListJson, stores the new login and company, then refreshes the views and counts.
 * The QR entry asks for the camera permission before it opens ScanActivity.
 */
package com.belrivel.fix.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.belrivel.fix.R;
import com.belrivel.fix.activity.EvaRepairActivity;
import com.belrivel.fix.activity.EvaScoreActivity;
import com.belrivel.fix.activity.FixManualActivity;
import com.belrivel.fix.activity.HomeMyOrderActivity;
import com.belrivel.fix.activity.MaintainOrderListActivity;
import com.belrivel.fix.activity.MyHomeReportActivity;
import com.belrivel.fix.activity.RepairOrderListActivity;
import com.belrivel.fix.activity.ScanActivity;
import com.belrivel.fix.base.BaseFragment;
import com.belrivel.fix.base.MyApplication;
import com.belrivel.fix.conn.LoginCListJson;
import com.belrivel.fix.conn.LoginOrderQuantityJson;
import com.belrivel.fix.conn.Login_Company_ListJson;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zcx.helper.http.AsyCallBack;

import java.util.List;

public class HomeFragment extends BaseFragment {
    /**
     * Request code that links the camera permission request in onViewClicked to its result;
     * onRequestPermissionsResult compares against the same value.
     */
    private int REQUEST_CODE = 1024;
    @BindView(R.id.logo)
    QMUIRadiusImageView2 logo;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.iv_company_logo)
    QMUIRadiusImageView2 ivCompanyLogo;
    @BindView(R.id.the_repair_order)
    TextView theRepairOrder;
    @BindView(R.id.iv_repair_order)
    ImageView ivRepairOrder;
    @BindView(R.id.tv_repair_order)
    TextView tvRepairOrder;
    /**
     * The count badges (QMUIRoundButton) are set to GONE by initView and become visible only
     * through setUpNumWithTextview when a count is non-zero.
     */
    @BindView(R.id.tv_repair_order_num)
    QMUIRoundButton tvRepairOrderNum;
    @BindView(R.id.iv_maintain_order)
    ImageView ivMaintainOrder;
    @BindView(R.id.tv_maintain_order_num)
    QMUIRoundButton tvMaintainOrderNum;
    @BindView(R.id.tv_maintain_order)
    TextView tvMaintainOrder;
    @BindView(R.id.iv_my_order)
    ImageView ivMyOrder;
    @BindView(R.id.tv_my_order_num)
    QMUIRoundButton tvMyOrderNum;
    @BindView(R.id.tv_my_order)
    TextView tvMyOrder;
    @BindView(R.id.report_qr)
    ImageView reportQr;
    @BindView(R.id.tv_report_qr)
    TextView tvReportQr;
    @BindView(R.id.report_manual)
    ImageView reportManual;
    @BindView(R.id.tv_report_manual)
    TextView tvReportManual;
    @BindView(R.id.report_my)
    ImageView reportMy;
    @BindView(R.id.tv_report_my)
    TextView tvReportMy;
    @BindView(R.id.eva_repair)
    ImageView evaRepair;
    @BindView(R.id.tv_eva_repair)
    TextView tvEvaRepair;
    @BindView(R.id.advanced_module)
    TextView advancedModule;
    @BindView(R.id.eva_order)
    ImageView evaOrder;
    @BindView(R.id.tv_eva_order)
    TextView tvEvaOrder;
    @BindView(R.id.report_fix)
    TextView reportFix;


    @Override
    protected int layoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * Sets visibility from scratch on every call. It first shows the order row with its count
     * badges hidden, then hides the whole row when isFixType() is false. Because it resets the
     * badges to GONE, any caller that reruns it must write the counts afterwards, as getNum does.
     */
    private void initView() {

        theRepairOrder.setVisibility(View.VISIBLE);
        ivRepairOrder.setVisibility(View.VISIBLE);
        tvRepairOrder.setVisibility(View.VISIBLE);
        tvRepairOrderNum.setVisibility(View.GONE);
        ivMaintainOrder.setVisibility(View.VISIBLE);
        tvMaintainOrderNum.setVisibility(View.GONE);
        tvMaintainOrder.setVisibility(View.VISIBLE);
        ivMyOrder.setVisibility(View.VISIBLE);
        tvMyOrderNum.setVisibility(View.GONE);
        tvMyOrder.setVisibility(View.VISIBLE);
        if (!MyApplication.myInfo.isFixType()){
            theRepairOrder.setVisibility(View.GONE);
            ivRepairOrder.setVisibility(View.GONE);
            tvRepairOrder.setVisibility(View.GONE);
            tvRepairOrderNum.setVisibility(View.GONE);
            ivMaintainOrder.setVisibility(View.GONE);
            tvMaintainOrderNum.setVisibility(View.GONE);
            tvMaintainOrder.setVisibility(View.GONE);
            ivMyOrder.setVisibility(View.GONE);
            tvMyOrderNum.setVisibility(View.GONE);
            tvMyOrder.setVisibility(View.GONE);
        }
        // The advanced section title shows when the user is either safety or in charge. The two
        // entries under it are split: eva_repair follows isInCharge and eva_order follows
        // isSafety.
        if (MyApplication.myInfo.isSafety()||MyApplication.myInfo.isInCharge()){
            advancedModule.setVisibility(View.VISIBLE);
        }else {
            advancedModule.setVisibility(View.GONE);
        }

        if (!MyApplication.myInfo.isInCharge()){
            evaRepair.setVisibility(View.GONE);
            tvEvaRepair.setVisibility(View.GONE);
        }else {
            evaRepair.setVisibility(View.VISIBLE);
            tvEvaRepair.setVisibility(View.VISIBLE);
        }

        if (!MyApplication.myInfo.isSafety()){
            evaOrder.setVisibility(View.GONE);
            tvEvaOrder.setVisibility(View.GONE);
        }else {
            evaOrder.setVisibility(View.VISIBLE);
            tvEvaOrder.setVisibility(View.VISIBLE);
        }
        tvCompanyName.setText(MyApplication.myInfo.getCName());
        tvCompanyName.setSelected(true);
        // Glide shows the login_logo placeholder while the company logo URL loads.
        Glide.with(getContext()).load(MyApplication.myInfo.getCLogo()).placeholder(R.mipmap.login_logo).into(ivCompanyLogo);
    }

    /**
     * Company name and logo both open the company switcher. eva_repair opens EvaScoreActivity and
     * eva_order opens EvaRepairActivity.
     */
    @OnClick({R.id.iv_company_logo, R.id.tv_company_name, R.id.iv_repair_order, R.id.iv_maintain_order, R.id.iv_my_order, R.id.report_qr, R.id.report_manual, R.id.report_my,R.id.eva_order,R.id.eva_repair})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_company_name:
            case R.id.iv_company_logo:
                getCompanyList();
                break;
            case R.id.iv_repair_order:
                startVerifyActivity(RepairOrderListActivity.class);
                break;
            case R.id.iv_maintain_order:
                startVerifyActivity(MaintainOrderListActivity.class);
                break;
            case R.id.iv_my_order:
                startVerifyActivity(HomeMyOrderActivity.class);
                break;
            case R.id.report_qr:
                // Without camera permission, the click requests it and stops here. The scanner
                // then opens from onRequestPermissionsResult once the permission is granted.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity()
                            , new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
                    return;
                }
                startVerifyActivity(ScanActivity.class);
                break;
            case R.id.report_manual:
                startVerifyActivity(FixManualActivity.class);
                break;
            case R.id.report_my:
                startVerifyActivity(MyHomeReportActivity.class);
                break;
            case R.id.eva_repair:
                startVerifyActivity(EvaScoreActivity.class);
                break;
            case R.id.eva_order:
                startVerifyActivity(EvaRepairActivity.class);
                break;
        }
    }

    private void getCompanyList() {
        new LoginCListJson(new AsyCallBack<LoginCListJson.RespBean>() {
            @Override
            public void onSuccess(String toast, int type, LoginCListJson.RespBean respBean) throws Exception {
                super.onSuccess(toast, type, respBean);
                // With exactly one company, the current one is the only choice, so a toast
                // replaces the picker. Any other list size opens the picker.
                if (respBean.getData().size() == 1) {
                    Toast.makeText(getContext(), "暂无您供职的其他公司可供选择", Toast.LENGTH_SHORT).show();
                } else {
                    showChoseCompany(respBean.getData());
                }
            }
        }, MyApplication.myInfo.getUid()).execute(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for REQUEST_CODE are handled. The permission is checked again directly
        // instead of being read from grantResults. If it is still missing, it is requested again;
        // otherwise the scanner opens.
        if (requestCode == REQUEST_CODE) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity()
                        , new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
            } else {
                startVerifyActivity(ScanActivity.class);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts and role flags are fetched again on every resume, so returning from an order
        // screen shows fresh numbers.
        getNum();
    }

    private void showChoseCompany(List<LoginCListJson.RespBean.DataItem> data) {
        // On confirm, options1 is the index of the chosen row in data. That row's cid, uid, title
        // and picurl are passed to LoginCompany.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> {
            LoginCompany(data.get(options1).getCid(), data.get(options1).getUid(),data.get(options1).getTitle(),data.get(options1).getPicurl());
        }).isDialog(true).setLayoutRes(R.layout.dialog_select_company, null)
                .setLineSpacingMultiplier(4)
                .setTitleBgColor(0X00000000)
                .setDividerColor(Color.parseColor("#FFEEEFF1"))
                .setSubCalSize(14)
                .setTextXOffset(0, 0, 0)
                .isCenterLabel(true)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isAlphaGradient(true)//透明度渐变
                .setItemVisibleCount(5)
                .setSubmitText("确认")
                .setTitleText("请选择您要进入的企业")
                .setTitleSize(14)
                .setSubmitColor(Color.WHITE)
                .setCancelText("取消")
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setContentTextSize(14)//设置滚轮文字大小
                .setTypeface(Typeface.DEFAULT_BOLD)// 字体加粗
                .setTextColorCenter(Color.parseColor("#FFE89A17"))
                .setTextColorOut(Color.parseColor("#FF999999"))
                .setSelectOptions(getSelectPosition(data), 0, 0)
                .setOutSideCancelable(false)
                .build();
        // Only the first wheel gets data; the second and third levels are null.
        pvOptions.setPicker(data, null, null);
        pvOptions.show();
    }

    /**
     * Finds the index of the current company so that the picker opens on it. Returns 0 when the
     * saved cid is empty or not in the list. For example, a cid equal to the third entry's cid
     * gives 2.
     */
    private int getSelectPosition(List<LoginCListJson.RespBean.DataItem> data) {
        if (TextUtils.isEmpty(MyApplication.myInfo.getCid()))return 0;
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(MyApplication.myInfo.getCid(),data.get(i).getCid())){
                return i;
            }
        }
        return 0;
    }

    private void getNum() {
        new LoginOrderQuantityJson(new AsyCallBack<LoginOrderQuantityJson.RespBean>() {
            @Override
            public void onSuccess(String toast, int type, LoginOrderQuantityJson.RespBean respBean) throws Exception {
                super.onSuccess(toast, type, respBean);
                // Role flags are saved before initView runs, so the visibility it sets follows the
                // new data.
                MyApplication.myInfo.saveUserType(respBean.getData());
                initView();
                setUpNumWithTextview(respBean.getData().getOne(),tvRepairOrderNum,"");
                setUpNumWithTextview(respBean.getData().getTwo(),tvMaintainOrderNum,"");
                setUpNumWithTextview(respBean.getData().getThree(),tvMyOrderNum,"");
                // The evaluation counts go into labelled text views. For example, a four value of
                // "7" shows the label followed by "(7)".
                setUpNumWithTextview(respBean.getData().getFour(),tvEvaOrder,"报修评分");
                setUpNumWithTextview(respBean.getData().getFive(),tvEvaRepair,"工单评级");
                // setUpNumWithTextview makes the view visible for any non-zero count, so the role
                // checks run again here to hide entries this user may not use.
                if (!MyApplication.myInfo.isSafety()){
                    evaOrder.setVisibility(View.GONE);
                    tvEvaOrder.setVisibility(View.GONE);
                }
                if (!MyApplication.myInfo.isInCharge()){
                    evaRepair.setVisibility(View.GONE);
                    tvEvaRepair.setVisibility(View.GONE);
                }
            }
        }).execute(true);
    }

    /**
     * Writes a count into v. With an empty label s, a null or "0" count hides v, and any other
     * count, say "3", becomes the text "3". With a label, a null or "0" count shows only the label
     * and leaves visibility unchanged, while "12" gives the label followed by "(12)". Every
     * non-zero count makes v visible.
     */
    private void setUpNumWithTextview(String number, TextView v, String s) {
        if (number==null||number.equals("0")){
            if (TextUtils.isEmpty(s)){
                v.setVisibility(View.GONE);
            }else {
                v.setText(s);
            }
        }else {
            if (TextUtils.isEmpty(s)){
                v.setText(number);
            }else {
                v.setText(s+"("+number+")");
            }
            v.setVisibility(View.VISIBLE);
        }
    }


    private void LoginCompany(String cid, String uid,String title,String logo) {
        new Login_Company_ListJson(new AsyCallBack<Login_Company_ListJson.RespBean>() {
            @Override
            public void onSuccess(String toast, int type, Login_Company_ListJson.RespBean respBean) throws Exception {
                super.onSuccess(toast, type, respBean);
                // setCompany runs after saveLoginInfo, so the title and logo chosen in the picker
                // are the last values written. initView and then getNum redraw the screen for the
                // new company.
                MyApplication.myInfo.saveLoginInfo(respBean.getData());
                MyApplication.myInfo.setCompany(title,logo);
                initView();
                getNum();

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // A failure only shows the server message, because nothing has been saved on this
                // path.
                Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
            }
        }, cid, uid).execute(true);
    }

}
