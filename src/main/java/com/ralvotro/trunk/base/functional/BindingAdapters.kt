/*
 * Data binding adapters that map model fields, nullable strings, image URLs, flags and timestamps
 * onto views. Each adapter runs when the layout's matching attribute changes. The date adapters
 * read seconds since the epoch and format them through getDateTime. The layout overrides replace
 * the framework bindings for android:layout_width and android:layout_height.
 */
package com.ralvotro.trunk.base.functional

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.encyPhone
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.extension.textColor
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.modules.home.leader.model.LeaderVehicleModel
import com.ralvotro.trunk.modules.home.member.model.MemberVehicleModel
import unnamed.p2dp

@BindingAdapter("leader_plate_no")
fun leaderPlateText(view: TextView, model: LeaderVehicleModel) {
    view.text = model.plate_no
    // A focused vehicle shows its plate in red, and any other in the accent colour.
    if (model.is_focus) {
        view.textColor(R.color.colorRed)
    } else {
        view.textColor(R.color.colorAccent)
    }
}

@BindingAdapter("member_plate_no")
fun memberPlateText(view: TextView, model: MemberVehicleModel) {
    view.text = model.plate_no
    if (model.is_focus) {
        view.textColor(R.color.colorRed)
    } else {
        view.textColor(R.color.colorAccent)
    }
}

@BindingAdapter("nonNullText")
fun nonNullText(view: TextView, value: String?) {
    // Null and empty strings both show "-".
    if (value.isNullOrEmpty()) {
        view.text = "-"
    } else {
        view.text = value
    }
}

@BindingAdapter("encyPhone")
fun encyPhone(view: TextView, phone:String?){
    // A null phone sets the text to null, which clears the view.
    view.text = phone?.let { it.encyPhone() }
}

@BindingAdapter("sex")
fun sex(view: TextView, sex: Int) {
    // Any value other than 0 or 1 leaves the existing text as it is.
    if (sex == 0) {
        view.text = "(先生)"
    } else if (sex == 1) {
        view.text = "(女士)"
    }
}

@BindingAdapter("imageFromUrl")
fun bindImageFromUrl(view: ImageView, imageUrl: String?) {
    // A null or empty URL starts no load and leaves whatever image the view already shows.
    if (!(imageUrl.isNullOrEmpty())) {
        Glide.with(view.context)
            .load(imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(view)
    }
}

@BindingAdapter("imageFromUrlWithRadius")
fun bindImageFromUrlWithRadius(view: ImageView, imageUrl: String?) {
    if (!(imageUrl.isNullOrEmpty())) {
        val options = RequestOptions()
        // RoundedCorners takes its radius in pixels, so 30 px looks different across screen
        // densities.
        options.transforms(RoundedCorners(30))
        Glide.with(view.context)
            .load(imageUrl)
            .apply(options)
            .into(view)
    }
}

@BindingAdapter("imageFromUrlWithCircle")
fun bindImageFromUrlWithCircle(view: ImageView, imageUrl: String?) {
    if (!(imageUrl.isNullOrEmpty())) {
        Glide.with(view.context)
            .load(imageUrl)
            .apply(RequestOptions().circleCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(view)
    }
}

@BindingAdapter("joined")
fun joined(view: TextView, items: ArrayList<String>) {
    // For example, ["a", "b"] shows as "a、b", and an empty list shows empty text.
    view.text = items.joinToString("、")
}

@BindingAdapter("isVisible")
fun isVisible(v: View, visible: Boolean) {
    // Hiding uses invisible(), so a hidden view still takes up layout space.
    if (visible) {
        v.visible()
    } else if (!visible) {
        v.invisible()
    }
}


//时间换处理Long -> time
@BindingAdapter("dateMapper")
fun convertDateM(view: TextView, date: Long) {
    // Dates are in seconds, since getDateTime multiplies by 1000. Zero or negative values leave
    // the previous text in place.
    if (date > 0L) {
        view.text = getDateTime(date, "MM-dd HH:mm")
    }
}

@BindingAdapter("dateMapperY")
fun convertDateY(view: TextView, date: Long) {
    if (date > 0L) {
        view.text = getDateTime(date, "yyyy-MM-dd HH:mm:ss")
    }
}

@BindingAdapter("hour_minute")
fun hourMinute(view: TextView, date: Long) {
    if (date > 0L) {
        view.text = getDateTime(date, "HH:mm")
    }
}

@BindingAdapter("year_month_day")
fun yearMonthDay(view: TextView, date: Long) {
    if (date > 0L) {
        view.text = getDateTime(date, "yyyy-MM-dd")
    }
}

@BindingAdapter("android:layout_width")
fun setLayoutWidth(view: View, width: Float) {
    // This overrides the layout_width binding and needs existing layoutParams. The width is
    // applied as given, while the height goes through p2dp.
    val layoutParams = view.layoutParams
    layoutParams.width = (width).toInt()
    view.layoutParams = layoutParams
}

@BindingAdapter("android:layout_height")
fun setLayoutHeight(view: View, height: Float) {
    // A view without layoutParams throws here.
    val layoutParams = view.layoutParams
    layoutParams.height = height.p2dp.toInt()
    // Setting layoutParams again makes the new height take effect.
    view.layoutParams = layoutParams
}
