/*
 * Shows a grid of selected photo thumbnails followed by one camera tile, and reports taps on them
 * to an OnSelectPhotoClickListener. addFile and addLocalPath check the limit and the input, then
 * addPhotoView puts the path at the front of mData and its tile at child index 0, so the list and
 * the tiles stay in the same newest-first order. The first onLayout works out the tile width from
 * the content width and the span count, then inflates the camera tile as the last child. Deleting
 * removes both the tile and the path, and the camera tile is hidden whenever the list holds maxNum
 * paths.
 */
package com.ralvotro.trunk.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralvotro.trunk.R;
import com.ralvotro.trunk.base.utils.DisplayUtils;
import com.zhy.view.flowlayout.FlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectPhotoLayout extends FlowLayout implements View.OnClickListener {


    /**
     * Null until the first onLayout, which uses that null check to build the camera tile only
     * once.
     */
    private View mCameraView;
    private OnSelectPhotoClickListener mListener;
    private int cameraId;
    /**
     * Limit on stored paths; the maxNum attribute sets it and it defaults to 8.
     */
    private int maxNum;
    /**
     * Number of tiles that share one row's width; defaults to 4.
     */
    private int mSpanCount;
    /**
     * Read from attributes with a default of 72dp each, but onLayout and addPhotoView size tiles
     * from singleWidth instead.
     */
    private int itemWidth, itemHeight;
    /**
     * Photo paths, newest first, in the same order as the photo tiles.
     */
    private List<String> mData;
    public static final int SELECT_LOCAL_PHOTO = 100;
    public static final int SELECT_TAKE_PHOTO = 101;
    /**
     * Width of one tile. onLayout sets it, so it stays 0 until the first layout pass.
     */
    private int singleWidth;
    private LayoutInflater mLayoutInflater;


    public SelectPhotoLayout(Context context) {
        this(context, null);
    }

    public SelectPhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectPhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
        // The theme's obtainStyledAttributes lets a style or defStyleAttr supply values the XML
        // leaves out; the TypedArray is recycled once all five values have been read.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SelectPhotoLayout,
                defStyleAttr, 0);
        // indices into R.styleable.SelectPhotoLayout
        maxNum = typedArray.getInteger(R.styleable.SelectPhotoLayout_maxNum, 8);
        mSpanCount = typedArray.getInteger(R.styleable.SelectPhotoLayout_spanNum, 4);
        cameraId = typedArray.getResourceId(R.styleable.SelectPhotoLayout_cameraIcon, R.drawable.select_img_default_border);
        itemWidth = typedArray.getDimensionPixelSize(R.styleable.SelectPhotoLayout_itemWidth, DisplayUtils.dp2px(context, 72.0F));
        itemHeight = typedArray.getDimensionPixelSize(R.styleable.SelectPhotoLayout_itemHeight, DisplayUtils.dp2px(context, 72.0F));
        typedArray.recycle();
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // FlowLayout positions the children first; the tile width below depends on the width that
        // this pass gives the view.
        super.onLayout(changed, l, t, r, b);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Integer division, so any leftover pixels stay unused. For example, a 400px view with
        // 20px padding on each side and 4 spans gives 360 / 4 = 90px per tile.
        singleWidth = width / mSpanCount;
        if (mCameraView == null) {
            mLayoutInflater.inflate(R.layout.core_item_photo, this, true);
            // The tile just appended is the last child; photos added earlier share its ids.
            mCameraView = getChildAt(getChildCount() - 1);
            ViewGroup.LayoutParams params = mCameraView.getLayoutParams();
            // Only the width is set; the tile keeps the height that its layout file gives it.
            params.width = singleWidth;
            mCameraView.setLayoutParams(params);
            mCameraView.setOnClickListener(this);
            ImageView ivPhoto = mCameraView.findViewById(R.id.ivPhoto);
            ImageView ivDelete = mCameraView.findViewById(R.id.ivDelete);
            ViewGroup.LayoutParams layoutParams = ivPhoto.getLayoutParams();
            // Keeps the image square and 16dp smaller than its tile, with dp2px turning the dp
            // value into pixels for the screen density.
            layoutParams.width = singleWidth - DisplayUtils.dp2px(getContext(), 16.0F);
            layoutParams.height = singleWidth - DisplayUtils.dp2px(getContext(), 16.0F);
            ivPhoto.setLayoutParams(layoutParams);
            // The camera picture is set as a background, not loaded through Glide, so it comes
            // from the cameraIcon resource.
            ivPhoto.setBackgroundResource(cameraId);
            // The camera tile uses the same item layout as a photo tile but has nothing to delete,
            // so its delete icon is removed.
            ivDelete.setVisibility(GONE);
            // maxNum photos added before the first layout leave no room for the camera tile.
            if (mData.size() == maxNum) {
                mCameraView.setVisibility(GONE);
            }
        }
    }


    public void addFile(final File file) {
        // A full list ignores the new photo without telling the caller.
        if (mData.size() == maxNum) {
            return;
        }
        // A null file or one that is missing on disk is ignored and adds no tile.
        if (file == null || !file.exists()) {
            return;
        }
        // The absolute path is what gets stored in mData and later handed to the listener.
        String filePath = file.getAbsolutePath();
        addPhotoView(filePath);
    }


    public void addLocalPath(final String localAddress) {
        if (mData.size() == maxNum) {
            return;
        }

        // Null and "" are both rejected; any other string is stored as it is, without checking
        // that the file exists.
        if (TextUtils.isEmpty(localAddress)) {
            return;
        }
        addPhotoView(localAddress);
    }

    private void addPhotoView(String localAddress) {
        // Inserting at index 0 matches addView(viewChild, 0) below. For example, adding A and then
        // B gives mData [B, A] and children [B, A, camera].
        mData.add(0, localAddress);
        // Reaching the limit hides the camera tile; deletePhotoView shows it again. Before the first
        // layout there is no camera tile yet, and onLayout hides it when it comes.
        if (mData.size() == maxNum && mCameraView != null) {
            mCameraView.setVisibility(GONE);
        }
        // attachToRoot is false so the layout params can be changed before the tile is placed at
        // the front by addView.
        final View viewChild = mLayoutInflater.inflate(R.layout.core_item_photo, this, false);
        final ImageView ivPhoto = viewChild.findViewById(R.id.ivPhoto);
        ImageView ivDelete = viewChild.findViewById(R.id.ivDelete);

        ViewGroup.LayoutParams params = viewChild.getLayoutParams();
        params.width = singleWidth;
        viewChild.setLayoutParams(params);

        ViewGroup.LayoutParams layoutParams = ivPhoto.getLayoutParams();
        layoutParams.width = singleWidth - DisplayUtils.dp2px(getContext(), 16.0F);
        layoutParams.height = singleWidth - DisplayUtils.dp2px(getContext(), 16.0F);
        ivPhoto.setLayoutParams(layoutParams);

        // The request runs on the application context, so it is bound to the application lifecycle
        // rather than to the screen. CenterCrop fills the square and RoundedCorners rounds it with
        // a 15px radius.
        Glide.with(ivPhoto.getContext().getApplicationContext()).load(localAddress).transform(new CenterCrop(), new RoundedCorners(15)).into(ivPhoto);
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Runs before deletePhotoView, so the listener still sees the path in the list
                    // and gets its current index. If a path was added twice, indexOf reports the
                    // newest copy.
                    mListener.onPhotoDelete(ivPhoto, mData, mData.indexOf(localAddress));
                }
                // Runs even when no listener is set, so a tap on the delete icon always removes
                // the tile.
                deletePhotoView(viewChild, localAddress);
            }
        });
        ivPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPhotoClick(ivPhoto, mData, mData.indexOf(localAddress));
                }
            }
        });
        // Index 0 keeps the camera tile last and the newest photo first.
        addView(viewChild, 0);
    }


    public void deletePhotoView(View view, String path) {
        removeView(view);
        // Checked before the remove: the list still holds the deleted path, so a size of maxNum
        // means it was full and the camera tile has to come back.
        if (mData.size() == maxNum) {
            mCameraView.setVisibility(VISIBLE);
        }
        // List.remove(Object) drops the first entry that equals path.
        mData.remove(path);
    }


    public void setOnSelectPhotoListener(OnSelectPhotoClickListener listener) {
        mListener = listener;
    }


    /**
     * Returns the same list the layout edits, not a copy, so changes made through it are not
     * reflected in the tiles.
     */
    public List<String> getData() {
        return mData;
    }


    @Override
    public void onClick(View v) {
        // Only the camera tile registers this layout as its click listener; photo tiles use their
        // own anonymous listeners.
        if (v == mCameraView) {
            if (mListener != null) {
                mListener.onCameraSelect();
            }
        }
    }


    public interface OnSelectPhotoClickListener {

        void onCameraSelect();


        void onPhotoDelete(ImageView view, List<String> mData, int position);

        void onPhotoClick(ImageView imageView, List<String> mData, int index);
    }
}
