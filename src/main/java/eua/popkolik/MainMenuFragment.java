/*
 * Inflates the sign-in and leaderboard menu, routes its three button clicks to a Listener supplied
 * by the host, and mirrors two fields, the greeting text and whether sign-in or sign-out is
 * offered, into views found in the host activity. Each setter stores its value and calls updateUi
 * at once, and onStart calls it again, so values set before the view exists are shown once the
 * fragment starts.
 */
package eua.popkolik;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MainMenuFragment extends Fragment implements View.OnClickListener {
    String mGreeting = "Hello, anonymous user (not signed in)";
    boolean mShowSignIn = true;
    /**
     * Starts null; setListener must be called before any menu button is clicked, since onClick
     * calls it without a check.
     */
    Listener mListener = null;

    public MainMenuFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mainmenu, container, false);
        final int[] CLICKABLES = new int[] {
                R.id.show_leaderboards_button,
                R.id.sign_in_button, R.id.sign_out_button
        };
        for (int clickable : CLICKABLES) {
            v.findViewById(clickable).setOnClickListener(this);
        }
        return v;
    }

    /**
     * Set the Listener object to handle click events.
     */
    public void setListener(Listener l) {
        mListener = l;
    }

    @Override
    public void onStart() {
        super.onStart();
        updateUi();
    }

    public void setGreeting(String greeting) {
        mGreeting = greeting;
        updateUi();
    }

    // Shows the greeting and either the sign-in or the sign-out bar
    void updateUi() {
        // Views are looked up in the whole activity, not this fragment's view, and nothing happens
        // while detached; hello may be absent, but both bars are expected to exist.
        if (getActivity() == null) return;

        TextView hello = getActivity().findViewById(R.id.hello);
        if (hello != null) hello.setText(mGreeting);

        getActivity().findViewById(R.id.sign_in_bar).setVisibility(
                mShowSignIn ? View.VISIBLE : View.GONE);
        getActivity().findViewById(R.id.sign_out_bar).setVisibility(
                mShowSignIn ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.show_leaderboards_button:
                mListener.onShowLeaderboardsRequested();
                break;
            case R.id.sign_in_button:
                // sign in.
                mListener.onSignInButtonClicked();
                break;
            case R.id.sign_out_button:
                // sign out.
                mListener.onSignOutButtonClicked();
                break;
        }
    }

    public void setShowSignInButton(boolean showSignIn) {
        mShowSignIn = showSignIn;
        updateUi();
    }

    /*interface used for the Activity to handle the menu's
    leaderboard and sign in/sign out actions.*/
    public interface Listener {
        /**
         * This fragment's onClick raises only the last three of these; start-game and achievements
         * requests are never raised here.
         */
        void onStartGameRequested(boolean hardMode);

        void onShowAchievementsRequested();

        void onShowLeaderboardsRequested();

        void onSignInButtonClicked();

        void onSignOutButtonClicked();
    }
}
