/*
 * Backs a grid of contract photos in which the last ContractInfo is a plus tile for adding a
 * photo. addData inserts before that tile, and removeData shifts base64ByPosition so its keys line
 * up with positions again. Each bind loads the entry's path with Glide and, once the load
 * succeeds, stores a Base64 encoding under that position. saveImgData sets a new path and rebinds.
 * Clicks on the take, delete and plus views all go to one OnRecyclerviewListener with the clicked
 * view and the position.
 */
package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.model.ContractInfo;
import prironor.com.lnsinotechschool.utils.Base64Image;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.school.R;

/**
 * Grid of contract photos. The last entry is expected to be the plus tile. base64ByPosition maps
 * each adapter position to a Base64 encoding of the image shown there.
 */
public class GridContactPicAdapter extends RecyclerView.Adapter<GridContactPicAdapter.ContractViewHolder> {

    private Context context;
    private List<ContractInfo> infos;
    private LayoutInflater mInflater;
    private OnRecyclerviewListener mListener;
    private HashMap<Integer, String> base64ByPosition;

    public GridContactPicAdapter(Context context, OnRecyclerviewListener mListener, List<ContractInfo> list) {
        this.context = context;
        // The adapter keeps its own list of the entries, so later changes to the caller's list are
        // not seen here.
        this.infos = new ArrayList<>();
        base64ByPosition = new HashMap<>();
        mInflater = LayoutInflater.from(context);
        this.mListener = mListener;
        infos.addAll(list);
    }

    public void setData(List<ContractInfo> list) {
        this.infos.clear();
        this.infos.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<ContractInfo> getData() {
        return infos;
    }

    /**
     * 添加一个item *
     */
    public void addData(ContractInfo info) {
        // Inserting at size - 1 keeps the plus tile last: with [A, plus], B lands at index 1,
        // giving [A, B, plus], and the new index is then size - 2, which is 1. An empty list gives
        // index -1, so add throws IndexOutOfBoundsException.
        infos.add(infos.size() - 1, info);
        notifyItemInserted(infos.size() - 2);
        // Every position is rebound because click listeners and Glide callbacks keep the position
        // they were bound with; without this, rows after the change would report old positions.
        notifyItemRangeChanged(0, infos.size());
    }

    /**
     * 删除一个item *
     */
    public void removeData(int position) {
        infos.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(0, infos.size());
        // Keys for later positions are moved down by one so they stay in step with infos.
        for (int i = position; i < infos.size(); i++) {
            // Example: with [a, b, c, plus] and keys 0 to 2, removing 1 copies key 2 into key 1,
            // removes key 2 because key 3 is absent, then removes key 3, leaving 0 for a and 1 for
            // c.
            if (base64ByPosition.containsKey(i + 1)) {
                base64ByPosition.put(i, base64ByPosition.get(i + 1));
            } else {
                base64ByPosition.remove(i);
            }
        }
        base64ByPosition.remove(infos.size());
    }

    /**
     * 保存图片数据及图片地址*
     */
    public void saveImgData(int position, String base64, String path) {
        // The given Base64 is stored at once; the rebind from notifyItemChanged then reloads the
        // path, and when that load succeeds the callback replaces it with an encoding of the
        // loaded drawable.
        base64ByPosition.put(position, base64);
        infos.get(position).setPath(path);
        notifyItemChanged(position);
    }

    /**
     * Returns the live map, not a copy; its keys track adapter positions only while removals go
     * through removeData.
     */
    public HashMap<Integer, String> getBase64ByPosition() {
        return base64ByPosition;
    }

    @Override
    public ContractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.activity_coach_contract_listitem, parent, false);
        return new ContractViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContractViewHolder holder, final int position) {
        // The plus tile hides the content with INVISIBLE rather than GONE, so the hidden part
        // still takes up its space in the cell.
        if (infos.get(position).isPlus()) {
            holder.plusItemIv.setVisibility(View.VISIBLE);
            holder.contentLi.setVisibility(View.INVISIBLE);
        } else {
            holder.plusItemIv.setVisibility(View.INVISIBLE);
            holder.contentLi.setVisibility(View.VISIBLE);
        }

        RequestOptions req = new RequestOptions()
                .placeholder(R.drawable.loading_img)
                .error(R.drawable.loading_img)
                .fitCenter()
                .dontAnimate()
                .priority(Priority.HIGH);
        // Each successful load is encoded to Base64 under its position, so base64ByPosition
        // follows what is displayed. Returning false from either callback lets Glide still handle
        // the target itself.
        Glide.with(context).load(infos.get(position).getPath()).apply(req).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                Bitmap bitmap = MiaxisUtils.drawableToBitmap(drawable.getCurrent());
                // The key is the position captured at bind time, and getCurrent() picks the
                // drawable currently shown, which is what gets turned into a bitmap and encoded.
                base64ByPosition.put(position, Base64Image.GetImageByByte(bitmap));
                return false;
            }
        }).into(holder.coachProtocolIv);

        holder.takePicBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The take, delete and plus handlers pass the same position, so the listener
                    // tells them apart by the clicked view.
                    mListener.onClickListener(v, position);
                }
            }
        });

        holder.delPicBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickListener(v, position);
                }
            }
        });

        holder.plusItemIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickListener(v, position);
                }
            }
        });
    }

    /**
     * 回调
     */
    public interface OnRecyclerviewListener {
        void onClickListener(View view, int position);
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    /**
     * ViewHolder(自定义ViewHolder)*
     */
    public class ContractViewHolder extends RecyclerView.ViewHolder {
        private ImageView coachProtocolIv;
        private Button takePicBt;
        private Button delPicBt;
        private ImageView plusItemIv;
        private LinearLayout contentLi;

        public ContractViewHolder(View view) {
            super(view);
            coachProtocolIv = (ImageView) view.findViewById(R.id.coachProtocolIv);
            takePicBt = (Button) view.findViewById(R.id.takePicBt);
            delPicBt = (Button) view.findViewById(R.id.delPicBt);
            plusItemIv = (ImageView) view.findViewById(R.id.plusItemIv);
            contentLi = (LinearLayout) view.findViewById(R.id.contentLi);
        }
    }
}
