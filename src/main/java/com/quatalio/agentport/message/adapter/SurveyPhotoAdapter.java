/*
 * Shows a grid of survey photos followed by one add tile, capped at max items. Each row is either
 * a photo, which may come from a local file path or from its ImgListBean URL, or the add tile at
 * index list.size(). Taps are forwarded to AddOrDelectListener with a type code and the holder's
 * current adapter position: 0 for the add tile, 1 for delete, 2 for tapping a photo. setMax must
 * be called with a positive value before anything is shown.
 */
package com.quatalio.agentport.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.quatalio.agentport.R;
import com.quatalio.agentport.fkcamera.utils.GlideUtils;
import com.quatalio.agentport.message.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

public class SurveyPhotoAdapter extends RecyclerView.Adapter<SurveyPhotoAdapter.MyViewHolder> {

    private List<ImageBean> list = new ArrayList<>();
    /**
     * View type codes returned by getItemViewType; both use one layout and differ only in how
     * onBindViewHolder fills it.
     */
    private static final int Add = 1;
    private static final int Pic = 2;

    public SurveyPhotoAdapter(Context mContext, AddOrDelectListener listener) {
        this.mContext = mContext;
        this.addOrDelectListener = listener;
    }

    public void setAppealFlag(String appealFlag) {
        this.appealFlag = appealFlag;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public List<ImageBean> getList() {
        return list;
    }

    /**
     * A null list is ignored and the current one kept, so list stays non-null after construction.
     */
    public void setList(List<ImageBean> list) {
        if (list != null) {
            this.list = list;
        }
    }

    private Context mContext;
    private AddOrDelectListener addOrDelectListener;
    private String appealFlag;
    /**
     * Upper bound on the item count, add tile included; it starts at 0, which makes getItemCount
     * return 0.
     */
    private int max;

    public interface AddOrDelectListener {
        void addOrDelect(int type, int pos);
    }

    @NonNull
    @Override
    public SurveyPhotoAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.photo_item, null, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        if (getItemViewType(position) == Add) {
            // The add tile hides both labels and makes delete invisible rather than gone, so the
            // delete icon's space is still reserved.
            holder.standard.setVisibility(View.GONE);
            holder.del.setVisibility(View.INVISIBLE);
            holder.tv_covorpic.setVisibility(View.GONE);
            if (list.size() >= max) {
                holder.photo.setVisibility(View.GONE);
            } else {
                holder.photo.setVisibility(View.VISIBLE);
            }
            holder.photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time rather than using the bound
                    // position, so the index stays right after items are added or removed without
                    // a rebind.
                    addOrDelectListener.addOrDelect(0, holder.getAdapterPosition());
                }
            });

        } else if (getItemViewType(position) == Pic) {

            holder.photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addOrDelectListener.addOrDelect(2, holder.getAdapterPosition());
                }
            });
            // No local path: the image comes from the ImgListBean URL, the upload-failure icon is
            // hidden and the compliance badge is set from the compliance name.
            if (StringUtils.isEmpty(list.get(position).getPath())) {
                GlideUtils.showNormalImage(list.get(position).getImgListBean().getImageUrl(), holder.photo, R.mipmap.defaltimg);
                holder.uploadFail.setVisibility(View.GONE);
                // Each of the two recognized compliance names gets its own background and text;
                // any other non-empty name hides the badge.
                if (!TextUtils.isEmpty(list.get(position).getImgListBean().getIsComplianceName())) {
                    holder.standard.setVisibility(View.VISIBLE);
                    holder.tv_covorpic.setVisibility(View.VISIBLE);

                    if ("合规".equals(list.get(position).getImgListBean().getIsComplianceName())) {
                        holder.standard.setBackgroundResource(R.drawable.cicle_rect_greener);
                        holder.standard.setText("合规");
                    } else if ("不合规".equals(list.get(position).getImgListBean().getIsComplianceName())) {
                        holder.standard.setBackgroundResource(R.drawable.cicle_rect_red);
                        holder.standard.setText("不合规");
                    } else {
                        holder.standard.setVisibility(View.GONE);
                    }
                } else {
                    holder.standard.setVisibility(View.GONE);
                    holder.tv_covorpic.setVisibility(View.GONE);

                }
                // This alone decides the cover label, overriding the visibility set just above: it
                // shows only when IsFengMian is "1".
                if(list.get(position).getImgListBean().getIsFengMian().equals("1")){
                    holder.tv_covorpic.setVisibility(View.VISIBLE);
                }else{
                    holder.tv_covorpic.setVisibility(View.GONE);
                }
            } else {
                // With a local path the compliance badge is always hidden; only the cover label
                // and the upload state vary, and only an upload value of 3 shows the uploadFail
                // view.
                GlideUtils.showNormalImage(list.get(position).getPath(), holder.photo, R.mipmap.defaltimg);

                if ("1".equals(list.get(position).getImgListBean().getIsFengMian())) {
                    holder.tv_covorpic.setVisibility(View.VISIBLE);
                    holder.standard.setVisibility(View.GONE);
                } else {
                    holder.standard.setVisibility(View.GONE);
                    holder.tv_covorpic.setVisibility(View.GONE);
                }
                if (list.get(position).getUpload() == 3) {
                    holder.uploadFail.setVisibility(View.VISIBLE);
                } else {
                    holder.uploadFail.setVisibility(View.GONE);
                }
            }
            // Every photo tile shows delete, restoring it on holders last used for the add tile.
            holder.del.setVisibility(View.VISIBLE);

            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addOrDelectListener.addOrDelect(1, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (isShowAddItem(position)) {
            return Add;
        }
        return Pic;

    }

    @Override
    public int getItemCount() {
        // Returns list size plus one for the add tile, capped at max. With max 9: 3 photos give 4
        // items with the add tile at 3; 9 photos give 9 items and no add tile; 12 photos still
        // give 9, so photos past max are not shown.
        if (list == null) {
            return 1;
        } else {
            if ((list.size() + 1) <= max) {
                return list.size() + 1;
            } else {
                return max;
            }
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView photo, del, uploadFail;
        TextView standard, tv_covorpic;

        public MyViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.image_add);
            del = itemView.findViewById(R.id.image_del);
            standard = itemView.findViewById(R.id.tv_standard);
            tv_covorpic = itemView.findViewById(R.id.tv_covorpic);
            uploadFail = itemView.findViewById(R.id.uploadFail);


        }
    }

    /**
     * True only for the index just past the last photo; with the count capped at max, that index
     * is reached only while the list holds fewer than max photos.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }


}
