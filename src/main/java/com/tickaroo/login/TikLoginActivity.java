package com.tickaroo.login;

import android.accounts.AccountManager;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import at.markushi.ui.RevealColorView;

import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.TikLoginConfig;
import com.tickaroo.common.http.auth.TikAuthenticatedUser;
import com.tickaroo.common.http.auth.TikUserManager;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.common.http.event.TikLoginFinished;
import com.tickaroo.common.http.event.TikLoginSuccessfulEvent;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.login.core.SupportAccountAuthenticatorActivity;
import com.tickaroo.login.events.ShowCreateAccountEvent;
import com.tickaroo.login.events.ShowFacebookLoginEvent;
import com.tickaroo.login.events.ShowTickarooLoginEvent;
import com.tickaroo.login.subscreens.LoginChooserFragment;
import com.tickaroo.login.subscreens.create.TikCreateAccountFragment;
import com.tickaroo.login.subscreens.facebook.TikFacebookLoginFragment;
import com.tickaroo.login.subscreens.tickaroo.TikTickarooLoginFragment;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.TikSlideshow;
import com.tickaroo.ui.slideshow.adapter.ResourceSlideshowAdapter;

import de.greenrobot.event.EventBus;

/**
 * Activity hosting the login process. Shows the logged in user when already authenticated, otherwise the login screens.
 */
public class TikLoginActivity extends SupportAccountAuthenticatorActivity implements TikLoginFinished.ITikLoginFinishedCallback {

	/**
	 * The key for the x-coordinate of the user tap. We need it for the "reveal"-animation at the start of the login process. It happens at the
	 * point of the user tap
	 */
	public static final String KEY_REVEAL_X = "com.tickaroo.android.account.TikAuthenticatorActivity.X";

	/** The key for the y-coordinate of the user tap */
	public static final String KEY_REVEAL_Y = "com.tickaroo.android.account.TikAuthenticatorActivity.Y";

	/** The key for the information that whether the animation is run */
	private static final String KEY_RUN_ANIMATION = "com.tickaroo.android.account.TikAuthenticatorActivity.animation";

	/** The key for the auto-finish setting */
	private static final String AUTO_FINISH = "com.tickaroo.android.account.TikAuthenticatorActivity.autoFinish";

	/** The tag that is used for showing the current fragment inside the fragment manager */
	private static final String F_TAG = "TikAuthenticatorActivity.currentFragment";

	/** The image loader used for loading profile images **/
	private ITikImageLoader imageLoader;

	/** Tickaroos user manager to read data from the stored user */
	private TikUserManager userManager;

	/**
	 * In case the user is already logged in we will just show the username and profile picture of the user plus a logout button. We will instantiate it with
	 * this variable.
	 */
	private ImageView userPic;

	/**
	 * In case the user is already logged in we will just show the username and profile picture of the user plus a logout button. We will instantiate it with
	 * this variable.
	 */
	private TextView username;

	/**
	 * In case the user is already logged in we will just show the username and profile picture of the user plus a logout button. We will instantiate it with
	 * this variable.
	 */
	private View logout;

	/**
	 * The color background that will be revealed
	 */
	private RevealColorView background;

	/** The scrollview that contains the children that can be scrolled */
	private View scrollView;

	/** The slideshow that will reveal images */
	private TikSlideshow slideshow;

	/** The fragment container into which the fragments will be placed */
	private View fragmentContainer;

	/** Every screen can have a back button. So we have to keep track of the currently shown fragment. */
	private Fragment currentFragment;

	/** The view displaying the tickaroo logo */
	private ImageView tickarooLogo;

	/** The event bus. For communication between Fragment and its hosting Activity we use the eventbus */
	private EventBus eventBus;

	/** Whether we should finish automatically */
	private boolean autoFinish;

	/**
	 * Creates an intent that starts the login process and finishes automatically afterwards.
	 *
	 * @param context
	 *            The context
	 * @return an intent to start the login process of the user.
	 */
	public static Intent getStartIntent(Context context) {
		return getStartIntent(context, true);
	}

	/**
	 * Creates an intent that starts the login process.
	 *
	 * @param context
	 *            The context
	 * @param autoFinish
	 *            Whether we should finish after the login process.
	 * @return an Intent to start the login process of the user.
	 */
	public static Intent getStartIntent(Context context, boolean autoFinish) {
		Intent intent = new Intent(context, TikLoginActivity.class);
		intent.putExtra(AUTO_FINISH, autoFinish);
		return intent;
	}

	/**
	 * When you already have an open Activity and you want to switch to the authenticator activity then you can use this method. You should pass the
	 * point-coordinates inside the activity so the burst-effect can start there. Otherwise the animation will use the center of the background.
	 *
	 * @param context
	 *            The context
	 * @param x
	 *            The x-axis of the point at which the burst-effect should start.
	 * @param y
	 *            The y-axis of the point at which the burst-effect should start
	 * @param animate
	 *            Whether the animation is supposed to run.
	 * @return the intent to start the login process of the user.
	 */
	public static Intent getStartIntent(Context context, int x, int y, boolean animate) {
		Intent intent = new Intent(context, TikLoginActivity.class);
		intent.putExtra(KEY_REVEAL_X, x);
		intent.putExtra(KEY_REVEAL_Y, y);
		intent.putExtra(KEY_RUN_ANIMATION, animate);
		// This overload always turns auto-finish on.
		intent.putExtra(AUTO_FINISH, true);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		eventBus = EventBus.getDefault();
		eventBus.register(this);

		userManager = TikUserManagerProvider.getSingleton(this);
		imageLoader = Tickaroo.getHttpConfig().getImageLoader();
		// A missing auto-finish extra counts as true, the same as the one-argument getStartIntent.
		this.autoFinish = getIntent().getBooleanExtra(AUTO_FINISH, true);

		// Only the views of the chosen layout are looked up. The fields of the other branch stay
		// null, which the null checks in onResume, onPause and onBackPressed rely on.
		if (userManager.isUserAuthenticated()) {
			setContentView(R.layout.activity_login_already);
			userPic = findViewById(R.id.userPic);
			username = findViewById(R.id.username);
			logout = findViewById(R.id.logoutButton);
			logout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					onLogoutClicked();

				}
			});
			TikAuthenticatedUser user = userManager.getUser();

			// user image
			if (TikStringUtils.isNotEmpty(user.getImageUrl())) {
				imageLoader.loadImage(this, user.getImageUrl(), userPic, R.drawable.ic_tickaroo_user_default);
			} else {
				userPic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tickaroo_user_default));
			}
			// username
			if (TikStringUtils.isNotEmpty(user.getUsername())) {
				username.setText(user.getUsername());
			} else {
				username.setVisibility(View.GONE);
			}
		} else {

			// remove the crossfade animation between activities
			overridePendingTransition(0, 0);
			setContentView(R.layout.activity_login);

			slideshow = findViewById(R.id.slideshow);
			slideshow.setAdapter(new ResourceSlideshowAdapter(TikLoginConfig.getDrawablesInAdapter()));

			background = findViewById(R.id.background);
			scrollView = findViewById(R.id.scrollView);
			fragmentContainer = findViewById(R.id.fragmentContainer);
			tickarooLogo = findViewById(R.id.logo);
			tickarooLogo.setImageResource(TikLoginConfig.getLogoResId());

			// The fragment manager restores the fragment tagged F_TAG by itself, so on recreation
			// only the field is re-read. Adding a new chooser here would stack a second fragment.
			if (savedInstanceState == null) {
				// the start fragment is always the choose screen from where you can go to the tickaroo login or create new account
				setCurrentFragment(new LoginChooserFragment(), false /* no animation */);
			} else {
				// we have to restore the current fragment
				this.currentFragment = getSupportFragmentManager().findFragmentByTag(F_TAG);
			}

			// Also runs after recreation. The KEY_RUN_ANIMATION flag written into the intent then
			// decides whether the reveal is skipped.
			setupEnterAnimation();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// slideshow is null when the already-logged-in layout was inflated, since only the login
		// branch assigns it.
		if (slideshow != null && slideshow.getVisibility() == View.VISIBLE) {
			slideshow.start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the slideshow whatever its visibility, so one started by the enter animation is
		// also stopped.
		if (slideshow != null) {
			slideshow.stop();
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the register call in onCreate, so no events reach a destroyed activity.
		eventBus.unregister(this);
		super.onDestroy();
	}

	/**
	 * Shows the create account screen.
	 * 
	 * @param createAccountEvent
	 */
	public void onEventMainThread(ShowCreateAccountEvent createAccountEvent) {
		// EventBus calls onEventMainThread methods on the main thread, so fragment transactions
		// are safe to start here.
		setCurrentFragment(new TikCreateAccountFragment(), true);
	}

	public void onEventMainThread(ShowTickarooLoginEvent tickarooLoginEvent) {
		setCurrentFragment(new TikTickarooLoginFragment(), true);
	}

	public void onEventMainThread(ShowFacebookLoginEvent facebookLoginEvent) {
		setCurrentFragment(new TikFacebookLoginFragment(), true);
	}

	/**
	 * Sets up the enter animation which is shown when entering to TikLogin
	 */
	private void setupEnterAnimation() {
		// Defaults to true, so intents built without this extra play the reveal. The flag is then
		// written back as false into the intent, so a later recreation of the activity from the
		// same intent shows the views at once instead of replaying the animation.
		boolean animate = getIntent().getBooleanExtra(KEY_RUN_ANIMATION, true);
		if (animate) {
			// Pre draw listener because we need the heights and widths once everything is laid out so we can reveal from the touch point
			getIntent().putExtra(KEY_RUN_ANIMATION, false);

			background.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					// run only once
					background.getViewTreeObserver().removeOnPreDrawListener(this);

					// there are many animations after each other so we have to save the animation offsets, we will need them repeatedly
					final int translationY = -TikDimensionConverter.dpToPx(TikLoginActivity.this, 30);

					// setup the actual background with its reveal effect
					int x = getIntent().getIntExtra(KEY_REVEAL_X, -1);
					int y = getIntent().getIntExtra(KEY_REVEAL_Y, -1);
					// -1 marks a missing tap point. If either coordinate is missing, the reveal
					// starts from the centre of the background, e.g. 540, 960 for a 1080 x 1920
					// view.
					if (x == -1 || y == -1) {
						x = background.getWidth() / 2;
						y = background.getHeight() / 2;
					}

					// Each step starts in the end callback of the one before: reveal, then logo,
					// then slideshow, then fragment container, then setViewsVisible. Skipping a
					// callback leaves the later views hidden.
					background.reveal(x, y, ContextCompat.getColor(TikLoginActivity.this, R.color.tickaroo_login_reveal_color), 0, 800, new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {

							scrollView.setVisibility(View.VISIBLE);

							// show the logo
							tickarooLogo.setAlpha(0f);
							// translationY is negative, so the logo and the fragment container
							// start above their final place and slide down to 0 while fading in.
							tickarooLogo.setTranslationY(translationY);
							tickarooLogo.setVisibility(View.VISIBLE);
							tickarooLogo.animate().alpha(1f).translationY(0).setDuration(450)
									.setInterpolator(new AccelerateDecelerateInterpolator())
									.setListener(new AnimatorListenerAdapter() {
										@Override
										public void onAnimationEnd(Animator animation) {

											// show the slideshow
											slideshow.start();
											// The slideshow is started here because onResume only
											// starts it when it is already visible, which is not
											// the case while the enter animation runs.
											slideshow.setAlpha(0f);
											slideshow.setVisibility(View.VISIBLE);
											slideshow.animate().alpha(1f).setDuration(450)
													.setInterpolator(new AccelerateDecelerateInterpolator())
													.setListener(new AnimatorListenerAdapter() {
														@Override
														public void onAnimationEnd(Animator animation) {

															// show the fragment container
															fragmentContainer.setAlpha(0f);
															fragmentContainer.setTranslationY(translationY);
															fragmentContainer.setVisibility(View.VISIBLE);
															fragmentContainer.animate().alpha(1).translationY(0)
																	.setDuration(450)
																	.setInterpolator(new AccelerateDecelerateInterpolator())
																	.setListener(new AnimatorListenerAdapter() {
																		@Override
																		public void onAnimationEnd(Animator animation) {
																			setViewsVisible();
																		}
																	})
																	.start();
														}
													}).start();
										}
									})
									.start();
						}
					});
					// Returning true lets the current frame draw. The listener has already removed
					// itself, so this setup runs on the first pre-draw only.
					return true;
				}
			});
		} else {
			background.setBackgroundColor(ContextCompat.getColor(this, R.color.tickaroo_login_background_color));
			setViewsVisible();
		}
	}

	/**
	 * Sets the current fragment and (if a animate is true) animates it when on the screen.
	 *
	 * @param fragment
	 *            the fragment to be shown.
	 * @param animate
	 *            whether its supposed to be animated.
	 */
	private void setCurrentFragment(Fragment fragment, boolean animate) {
		currentFragment = fragment;
		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		if (animate) {
			int in = R.anim.slide_right_in;
			int out = R.anim.slide_left_out;
			// Going back to the chooser slides in the opposite direction from moving forward.
			if (fragment instanceof LoginChooserFragment) {
				in = R.anim.slide_left_in;
				out = R.anim.slide_right_out;
			}
			// No back stack entry is added, so the pop animations are left at 0.
			t.setCustomAnimations(in, out, 0, 0);
		}
		// the current layout has no fragment container, so the activity is rebuilt
		if (fragmentContainer == null) {
			recreate();
		}
		// Every screen replaces the previous one under the same tag. Only one fragment lives in
		// the container, and onCreate can find it after recreation.
		t.replace(R.id.fragmentContainer, currentFragment, F_TAG).commit();
	}

	/**
	 * Changes the visibilities of views and therefore shows all the content.
	 */
	private void setViewsVisible() {
		slideshow.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.VISIBLE);
		tickarooLogo.setVisibility(View.VISIBLE);
		fragmentContainer.setVisibility(View.VISIBLE);
	}

	public void onEventMainThread(TikLoginSuccessfulEvent tikLoginSuccessfulEvent) {
		final Intent intent = new Intent();
		// The account the login made answers an account manager request that started this activity.
		if (tikLoginSuccessfulEvent.getUser() != null) {
			intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, tikLoginSuccessfulEvent.getUser().getUsername());
			intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, getString(R.string.login_account_type));
		}
		setAccountAuthenticatorResult(intent.getExtras());
		setResult(RESULT_OK, intent);

		Toast.makeText(this, R.string.login_succesful, Toast.LENGTH_LONG).show();

		Class<?> activityToStart = TikLoginConfig.getActivityToStartAfterSuccess();
		if (activityToStart != null) {
			Intent i = new Intent(this, activityToStart);
			// With CLEAR_TOP, activities above an existing instance of the target are removed.
			// NEW_TASK lets the start happen outside this task when needed.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}
		// Subscribers get this activity as callback and may close it through finishActivity. That
		// is the only way it closes when autoFinish is false.
		eventBus.post(new TikLoginFinished(tikLoginSuccessfulEvent.getUser(), this));

		if (autoFinish) {
			finish();
		}

	}

	@Override
	public void onBackPressed() {
		// when you are currently not on the main-login screen then the back button should jump there instead of finishing this activity
		if (currentFragment == null || currentFragment instanceof LoginChooserFragment) {
			super.onBackPressed();
		} else {
			setCurrentFragment(new LoginChooserFragment(), true);
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Runs after every finish path, including finishActivity, so the exit always uses the
		// zoom-out animation.
		overridePendingTransition(0, R.anim.zoom_out);
	}

	/**
	 * On logout clicked
	 */
	public void onLogoutClicked() {
		userManager.logout();
		setResult(RESULT_CANCELED, null);

		// A null user in TikLoginFinished signals a logout rather than a login.
		eventBus.post(new TikLoginFinished(null, this));
		if (autoFinish) {
			finish();
		}
	}

	@Override
	public void finishActivity() {
		finish();

	}
}
