/*
 * Drives checkout inside one activity: the step field records which fragment is in
 * order_container, and the single next button's listener switches on it. showStep is the only
 * place that changes the step, so the fragment, the step indicator and the button label always
 * change together. The location is kept in fields on the activity, so it outlives the step-1
 * fragment once that fragment is replaced.
 */
package com.zalteto.ecommerce.Activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalteto.ecommerce.Adapter.StepsAdapter;
import com.zalteto.ecommerce.Fragment.ChooseLocationFragment;
import com.zalteto.ecommerce.Fragment.ConfirmPaymentFragment;
import com.zalteto.ecommerce.Fragment.PaymentMethodsFragment;
import com.zalteto.ecommerce.Module.MessageEvent;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Utils.FragmentUtil;
import com.zalteto.ecommerce.databinding.ActivityOrderStepsBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * Checkout in three steps: 1 the delivery location, 2 the order and its totals, 3 the payment type.
 * The button moves on; leaving step 2 posts MessageEvent 2 (the order object is saved) and the
 * button of step 3 posts MessageEvent 3 (the order is placed).
 */
public class OrderStepsActivity extends AppCompatActivity {

    /**
     * Step titles in order; showStep highlights the one at index step - 1.
     */
    private static final List<String> STEPS = Arrays.asList("الموقع", "تأكيد الطلب", "الدفع");

    private ActivityOrderStepsBinding binding;
    /**
     * Current step, 1 to 3; set only by showStep and read by the next button.
     */
    private int step;
    private double lat;
    private double lng;
    /**
     * Null until setLocation runs; both the step-1 guard and hasNoAddress test it.
     */
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderStepsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.stepsRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The screen starts at step 1, so the button listener always finds a step already set.
        showStep(1, new ChooseLocationFragment());
        binding.btnNext.setOnClickListener(view -> {
            switch (step) {
                case 1:
                    // Leaving step 1 needs a saved address; without one a toast is shown and the
                    // step stays 1.
                    if (address == null) {
                        Toast.makeText(this, "الرجاء اختيار موقع التوصيل وحفظه أولا", Toast.LENGTH_SHORT).show();
                    } else {
                        showStep(2, new ConfirmPaymentFragment());
                    }
                    break;
                case 2:
                    // The event is posted before showStep swaps in the payment fragment, so the
                    // save goes out while step 2 is still current.
                    EventBus.getDefault().post(new MessageEvent(2));
                    showStep(3, new PaymentMethodsFragment());
                    break;
                case 3:
                    EventBus.getDefault().post(new MessageEvent(3));
                    break;
            }
        });
    }

    private void showStep(int step, Fragment fragment) {
        this.step = step;
        FragmentUtil.replaceFragment(this, fragment, R.id.order_container);
        // A new adapter is set each time so the highlight moves; step - 1 turns the 1-based step
        // into a 0-based index, so step 3 highlights index 2.
        binding.stepsRecycle.setAdapter(new StepsAdapter(this, STEPS, step - 1));
        // Step 3 gets its own label, and steps 1 and 2 share the other.
        binding.btnNext.setText(step == 3 ? "إتمام الطلب" : "التالي");
    }

    /**
     * The delivery location saved in step 1.
     */
    public void setLocation(double lat, double lng, String address) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }

    /**
     * True while no location has been saved, so there is no address to show.
     */
    public boolean hasNoAddress() {
        return address == null;
    }
}
