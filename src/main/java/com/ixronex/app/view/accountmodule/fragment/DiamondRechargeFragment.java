/*
 * Shows the diamond recharge form, with activation code and verify code fields, a done button and
 * a right card image. onCreateView inflates the layout and binds the views with ButterKnife, and
 * onViewCreated then attaches click handlers to those bound fields. That order matters, because
 * every handler is set on a field that binding fills in. Tapping the right card image asks the
 * host activity, through BaseDiamondFragment, to switch to item 0.
 */
package com.ixronex.app.view.accountmodule.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.view.homemodule.mvp.HomeFragmentPresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * 钻石充值
 */

public class DiamondRechargeFragment extends BaseDiamondFragment {
    @BindView(R.id.editText_activation_code)
    EditText editTextActivationCode;
    @BindView(R.id.editText_verify_code)
    EditText editTextVerifyCode;
    @BindView(R.id.textView_verify_code)
    TextView textViewVerifyCode;
    @BindView(R.id.button_done)
    Button buttonDone;
    @BindView(R.id.imageView_card_right)
    ImageView imageViewCardRight;

    public DiamondRechargeFragment() {
    }

    /**
     * Factory used in place of the constructor; it passes no arguments to the fragment.
     */
    public static Fragment newInstance() {
        Fragment fragment = new DiamondRechargeFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager, not the inflater, adds the returned view
        // to container.
        View view = inflater.inflate(R.layout.fragment_diamond_recharge, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new HomeFragmentPresenter();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editTextActivationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast toast = Toast.makeText(v.getContext(), "", Toast.LENGTH_LONG);
                toast.show();
            }
        });
        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast toast = Toast.makeText(v.getContext(), "确定", Toast.LENGTH_LONG);
                toast.show();
            }
        });

        imageViewCardRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends position 0, while the third-party fragment's left card image sends
                // position 1.
                setCurrentItem(0);

            }
        });
    }
}
