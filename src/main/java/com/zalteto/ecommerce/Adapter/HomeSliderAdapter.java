/*
 * Supplies banner pages to an auto image slider. Each page loads its slide's photo URL with Glide
 * into a single image view and reports a tap by the page's position. The caller owns the slide
 * list; the page count is read from its size each time it is asked for.
 */
package com.zalteto.ecommerce.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalteto.ecommerce.Module.Slider;
import com.zalteto.ecommerce.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

public class HomeSliderAdapter extends
        SliderViewAdapter<HomeSliderAdapter.SliderAdapterVH> {

    private Context context;
    private ArrayList<Slider> imagesArrayList;
    private onClick click;

    public HomeSliderAdapter(Context context, ArrayList<Slider> imagesArrayList, onClick click) {
        this.context = context;
        this.imagesArrayList = imagesArrayList;
        this.click = click;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Each page view is inflated from the slider item layout, and the holder then finds its
        // image view once.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        String pathUrl = imagesArrayList.get(position).getPhoto();


        // Glide is tied to the page view, so the request follows that view's lifetime instead of
        // the whole screen's.
        Glide.with(viewHolder.itemView)
                .load(pathUrl)
                .into(viewHolder.imageViewBackground);

        // The position is the one passed to this bind, captured in the lambda; the host maps it
        // back to its own slide list.
        viewHolder.imageViewBackground.setOnClickListener(v -> click.onClickSlide(position));

    }




    @Override
    public int getCount() {
        return imagesArrayList.size();
    }

    class SliderAdapterVH extends ViewHolder {
        View itemView;
        ImageView imageViewBackground;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            // The image view is looked up once when the page is created, so binding does not
            // search the view tree again.
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            this.itemView = itemView;
        }
    }
    public interface onClick {
        void onClickSlide( int position);
    }
}
