/*
 * Shows the home screen's slide-in menu, whose entries either close the menu through the host
 * HomeView or open other screens. Once the view exists, a MenuFragmentPresenter is attached and
 * asked for configuration, and it answers through showTicketButton to show or hide the ticket
 * entry. refreshState wires the member entries according to login state. It runs once during view
 * setup and again on every resume, right after a user-info refresh is requested.
 */
package com.ixronex.app.view.homemodule.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.manger.LoginCallBck;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.utils.UriUtils;
import com.ixronex.app.view.accountmodule.MyAccountActivity;
import com.ixronex.app.view.authmodule.RegActivity;
import com.ixronex.app.view.homemodule.HomeActivity;
import com.ixronex.app.view.homemodule.mvp.HomeView;
import com.ixronex.app.view.homemodule.mvp.MenuFragmentPresenter;
import com.ixronex.app.view.homemodule.mvp.MenuView;
import com.ixronex.app.view.membermodule.GewaraMovieAcitity;
import com.ixronex.app.view.membermodule.MyHomePagerActivity;
import com.ixronex.app.view.membermodule.MyMovieOrderAcitity;
import com.ixronex.app.view.othermodule.SettingActivity;
import com.ixronex.app.widget.ViewHelper;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

public class MenuFragment extends MvpFragment<MenuView, MenuFragmentPresenter> implements MenuView {
    @BindView(R.id.root_view) View root_view;
    @BindView(R.id.linearLayout_home) LinearLayout linearLayoutHome;
    @BindView(R.id.linearLayout_ticket) LinearLayout linearLayoutTicket;
    @BindView(R.id.linearLayout_my) LinearLayout linearLayoutMy;
    @BindView(R.id.linearLayout_my_account) LinearLayout linearLayoutMyAccount;
    @BindView(R.id.linearLayout_seeting) LinearLayout linearLayoutSeeting;
    @BindView(R.id.fab_back) ImageView fabBack;
    @BindView(R.id.linearLayout_buy_ticket)
    LinearLayout linearLayoutBuyTicket;
    @BindView(R.id.linearLayout_my_ticket)
    LinearLayout linearLayoutMyTicket;
    @BindView(R.id.relativeLayout_movie) RelativeLayout relativeLayoutMovie;

  private MenuFragmentPresenter menuFragmentPresenter;

  /**
   * Read only inside click handlers, so the URLs use the user stored at the moment an entry is
   * tapped, not when the listener was set.
   */
  private UserDao userDao = UserDaoImpl.getInstance();

  /**
   * Set only when the host is a HomeActivity. The close handlers in initViews dereference it, so
   * this fragment expects to live in HomeActivity.
   */
  private HomeView mHomeView;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof HomeActivity) {
      mHomeView = (HomeActivity) context;
    }
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_app_menu, container, false);
    // Binding must happen here because onViewCreated and initViews read the bound fields straight
    // away.
    ButterKnife.bind(this, view);
    return view;
  }

  public static MenuFragment newInstance() {
    MenuFragment menuFragment = new MenuFragment();
    return menuFragment;
  }

  @Override public MenuFragmentPresenter createPresenter() {
    return new MenuFragmentPresenter();
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The presenter is attached before getConfig so that its reply can reach showTicketButton on
    // this view.
    menuFragmentPresenter = createPresenter();
    setPresenter(menuFragmentPresenter);
    menuFragmentPresenter.attachView(this);

    menuFragmentPresenter.getConfig();

    initViews();
  }

  private void initViews() {

    // The movie sub-menu starts collapsed. Only a tap on the ticket entry opens it.
    relativeLayoutMovie.setVisibility(View.GONE);

    root_view.setOnClickListener(v -> mHomeView.closeMenu());

    fabBack.setOnClickListener(v -> mHomeView.closeMenu());

    linearLayoutHome.setOnClickListener(v -> mHomeView.closeMenu());

    // Toggles the movie sub-menu
    linearLayoutTicket.setOnClickListener(v -> {
      // Only GONE counts as closed. The first tap finds GONE and shows the sub-menu, and the
      // second tap hides it.
      if (relativeLayoutMovie.getVisibility() == View.GONE) {
        ViewHelper.show(relativeLayoutMovie);
      } else {
        ViewHelper.hidden(relativeLayoutMovie);
      }
    });

    // Sets the initial member-entry listeners. onResume repeats this later.
    refreshState();
  }

  @Override public void onResume() {
    super.onResume();
    // Both callbacks are empty, so the refreshed user info does not re-run refreshState. The call
    // below uses whatever login state is known right now.
    MemberManger.getInstance().updateUserInfo(new LoginCallBck() {
      @Override public void onSuccess() {

      }

      @Override public void onError(String msg) {

      }
    });

    refreshState();
  }

  /**
   * Each call replaces the listeners on the five member entries, so only the latest set stays
   * active. The home, back, root and ticket listeners are left alone.
   */
  public void refreshState() {

    // Without login every member entry leads to registration
    if (!MemberManger.getInstance().hasLogin()) {

      linearLayoutMyAccount.setOnClickListener(v -> RegActivity.luach(getContext()));
      linearLayoutMy.setOnClickListener(v -> RegActivity.luach(getContext()));
      linearLayoutBuyTicket.setOnClickListener(v -> RegActivity.luach(getContext()));
      linearLayoutMyTicket.setOnClickListener(v -> RegActivity.luach(getContext()));
      linearLayoutSeeting.setOnClickListener(v -> RegActivity.luach(getContext()));
    } else {
      // Once logged in, each entry opens its own screen. The two ticket entries pass a URL built
      // from the current user.
      linearLayoutMy.setOnClickListener(v -> MyHomePagerActivity.luach(getActivity()));

      linearLayoutBuyTicket.setOnClickListener(
          v -> GewaraMovieAcitity.luach(getContext(), UriUtils.getGewaraMovieUrl(userDao.getUser())));

      linearLayoutMyTicket.setOnClickListener(
          v -> MyMovieOrderAcitity.luach(getContext(), UriUtils.getMyOrderUrl(userDao.getUser())));

      linearLayoutMyAccount.setOnClickListener(v -> MyAccountActivity.luach(getActivity()));

      linearLayoutSeeting.setOnClickListener(v -> SettingActivity.luach(getContext()));
    }
  }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showTicketButton(boolean ticketButton) {

        // false uses GONE, so the hidden entry also gives up its layout space.
        linearLayoutTicket.setVisibility(ticketButton ? View.VISIBLE:View.GONE);
    }
}
