/*
 * Shows a list of ImageModel images as rounded thumbnails in a RecyclerView, with a progress bar
 * on each until its load ends. The adapter inflates an ItemViolationImageBinding for each row and
 * takes its items and click listener from BaseDBAdapter. It hands each item to
 * ImageViewHolder.bind, which sets the binding model, starts a Glide load into the image view and
 * wires the row click.
 */
package com.ralvotro.trunk.modules.common

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.platform.BaseDBAdapter
import com.ralvotro.trunk.databinding.ItemViolationImageBinding

class ImageAdapter : BaseDBAdapter<ImageModel>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ImageViewHolder {
        val binding =
            ItemViolationImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int = collection.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is ImageViewHolder) {
            val model = collection[position]
            holder.bind(model, position, itemClickListener)
        }
    }

    class ImageViewHolder(val db: ItemViolationImageBinding) :
        RecyclerView.ViewHolder(db.root) {
        fun bind(
            model: ImageModel,
            position: Int,
            itemClickListener: (item: ImageModel, position: Int) -> Unit,
        ) {
            db.model = model
            Glide.with(db.root)
                .load(model.url)
                .transform(CenterCrop(), RoundedCorners(15))
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // On failure the spinner is hidden, and returning false leaves Glide free
                        // to apply its own error handling to the target.
                        db.ivProgressBar.invisible()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // The spinner is hidden only once the target reports its size, and
                        // returning false lets Glide put the drawable into the view itself.
                        target?.getSize { _, _ ->
                            db.ivProgressBar.invisible()
                        }
                        return false
                    }
                })
                .into(db.ivImage)
            // The click reports the model and the position captured when this row was bound.
            db.root.setOnClickListener {
                itemClickListener.invoke(model, position)
            }
            // Applies db.model right away rather than on the next frame, so a recycled row does
            // not briefly show the previous item.
            db.executePendingBindings()
        }
    }
}
