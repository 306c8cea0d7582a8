/*
 * Lets the user pick one level from a list of scored items and reports its id to a listener. The
 * items appear in a two-column grid whose rows reflect each item's select flag. Tapping a row
 * clears the first selected item and selects the tapped one. Selection lives in the flags of the
 * passed list's own items. Submit closes the dialog and passes the chosen id on, or shows a toast
 * when nothing is chosen.
 */
package com.belrivel.fix.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.fix.R;
import com.belrivel.fix.conn.HigherIntegralSetJson;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class PjDialog extends AlertDialog {
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.submit)
    QMUIRoundButton submit;
    private DialogListener listener;
    /**
     * This default survives only through the protected constructor; the public one always
     * overwrites it, even with null.
     */
    private String type="维修";
    /**
     * Must be non-null before onCreate, because the adapter, the row click handler and
     * getSelectItem all iterate it.
     */
    private List<HigherIntegralSetJson.RespBean.DataBean> content;
    protected PjDialog(Context context) {
        super(context, R.style.myTransparentDialog);
    }

    public PjDialog(Context context, DialogListener listener, List<HigherIntegralSetJson.RespBean.DataBean> list, String type) {
        this(context);
        this.content = list;
        this.listener = listener;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pj);
        ButterKnife.bind(this);
        // For a type of 维修, the heading reads 根据人员维修情况选择级别.
        textView2.setText("根据人员" + type + "情况选择级别");
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerview.setAdapter(new BaseQuickAdapter<HigherIntegralSetJson.RespBean.DataBean, BaseViewHolder>(R.layout.item_pj, content) {
            @Override
            protected void convert(BaseViewHolder holder, HigherIntegralSetJson.RespBean.DataBean item) {
                // A row shows the title followed by the points in brackets; a title A with
                // integral 5 shows A(+5分).
                holder.setText(R.id.textView3, item.getTitle()+"(+"+item.getIntegral()+"分)");
                holder.getView(R.id.textView3).setSelected(item.isSelect());
                holder.itemView.setOnClickListener(v -> {
                    // Only the first selected item found is cleared before the tapped one is set.
                    // notifyDataSetChanged then redraws every row so each selected state matches
                    // its flag.
                    for (HigherIntegralSetJson.RespBean.DataBean dataBean : content) {
                        if (dataBean.isSelect()) {
                            dataBean.setSelect(false);
                            break;
                        }
                    }
                    content.get(holder.getAdapterPosition()).setSelect(true);

                    notifyDataSetChanged();
                });
            }
        });
    }

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // With no listener, submit does nothing and the dialog stays open.
                if (listener != null) {
                    String id = getSelectItem();
                    if (!TextUtils.isEmpty(id)) {
                        // The dialog closes before affirm is called with the id.
                        dismiss();
                        listener.affirm(id);
                    } else {
                        Toast.makeText(view.getContext(), "请选择级别", Toast.LENGTH_SHORT).show();
                    }
                }
        }
    }

    /**
     * 取得选中的作为结果
     */
    private String getSelectItem() {
        // Returns the first selected item's id as text, or an empty string when none is selected,
        // which onViewClicked treats as no choice.
        for (HigherIntegralSetJson.RespBean.DataBean dataBean: content) {
            if (dataBean.isSelect()) {
                return dataBean.getId()+"";
            }
        }
        return "";
    }

    public interface DialogListener {
        /**
         * Called with the selected item's id as a string.
         */
        void affirm(String name);

    }
}
