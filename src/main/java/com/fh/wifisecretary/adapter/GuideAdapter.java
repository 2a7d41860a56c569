/*
 * Shows a numbered list of permission-guide steps in a RecyclerView, each with an optional image
 * and a message taken from GuidePermissionModel. A constructor flag picks one of two row layouts
 * for every row through getItemViewType.
 */
package com.fh.wifisecretary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.model.GuidePermissionModel;

import java.util.List;

//权限弹出列表适配器
public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.Holder> {

    private List<GuidePermissionModel> list;

    private boolean isWhiteBg = false;

    public GuideAdapter(List<GuidePermissionModel> list) {
        this.list = list;
    }

    public GuideAdapter(List<GuidePermissionModel> list, boolean isWhiteBg) {
        this.list = list;
        this.isWhiteBg = isWhiteBg;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 comes only from the white-background flag and selects
        // item_guide_permission1; type 1 selects item_guide_permission.
        int layout = viewType == 0 ? R.layout.item_guide_permission1: R.layout.item_guide_permission;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GuidePermissionModel model = list.get(position);

        // Visibility is reset first because a recycled holder may still be hidden from an earlier
        // row; a source of -1 means no image.
        holder.guideImage.setVisibility(View.VISIBLE);
        if (model.getSrc() == -1)
            holder.guideImage.setVisibility(View.GONE);
        else
            holder.guideImage.setImageResource(model.getSrc());

        // Steps are numbered from 1, so position 0 with message "Allow" gives "第1步: Allow".
        holder.step.setText("第" + (position + 1) + "步: ".concat(model.getMsg()));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView message, step;
        private ImageView guideImage;

        public Holder(View itemView) {
            super(itemView);
            step = (TextView) itemView.findViewById(R.id.step);
            guideImage = (ImageView) itemView.findViewById(R.id.guideImage);
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // Every row gets the same type, so all rows share one layout.
        if(isWhiteBg){
            return 0;
        }
        else
            return 1;
    }
}
