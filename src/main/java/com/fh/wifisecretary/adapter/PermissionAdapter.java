/*
 * Lists permission entries from PermissionModel in a RecyclerView, one item_permission row each,
 * where isEnable() decides whether the row offers a repair action. Enabled rows show "待修复" and
 * report taps with the row position through the OnClickListener set by the host; other rows show
 * "已开启" on a disabled button. A null list gives zero rows.
 */
package com.fh.wifisecretary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.model.PermissionModel;

import java.util.List;

public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.Holder> {

    private List<PermissionModel> list;
    /**
     * Used to load the button backgrounds, so it must be non-null before binding.
     */
    private Context context;

    public PermissionAdapter(List<PermissionModel> list, Context context){
        this.list = list;
        this.context = context;
    }

    /**
     * Receives the adapter position of an enabled row whose button was tapped.
     */
    public interface OnClickListener{
        void click(int pos);
    }

    private OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PermissionModel permissionModel = list.get(position);
        holder.iv.setImageResource(permissionModel.getSrc());
        holder.title.setText(permissionModel.getTitle());
        holder.message.setText(permissionModel.getMsg());

        // Reset first because holders are recycled; otherwise a holder that once bound the last
        // row would keep its divider hidden. Only the final row drops it.
        holder.line.setVisibility(View.VISIBLE);
        if (position==list.size()-1){
            holder.line.setVisibility(View.GONE);
        }

        // Enabled state mirrors isEnable(), so a disabled button does not dispatch clicks.
        holder.button.setEnabled(permissionModel.isEnable());

        if (permissionModel.isEnable()){
            holder.button.setText("待修复");
            holder.button.setTextColor(Color.parseColor("#ffffff"));
            holder.button.setBackground(context.getDrawable(R.drawable.shape_cornor12_permission1));
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if (onClickListener!=null){
                       onClickListener.click(position);
                   }
                }
            });
        }else {
            // No listener is set here; one left from a recycled enabled row stays attached but
            // cannot fire because the button was disabled above.
            holder.button.setText("已开启");
            holder.button.setTextColor(Color.parseColor("#ffffff"));
            holder.button.setBackground(context.getDrawable(R.drawable.shape_cornor12_permission2));
        }


    }

    @Override
    public int getItemCount() {
        return list == null ? 0 :  list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView title;
        private TextView message;
        private Button button;
        private View line;
        public Holder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            title = itemView.findViewById(R.id.title);
            message = itemView.findViewById(R.id.message);
            button = itemView.findViewById(R.id.button);
            line = itemView.findViewById(R.id.line);
        }
    }
}
