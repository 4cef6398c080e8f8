/*
 * Shows one of four tab fragments in the container. Each tab view's click calls showTab with that
 * tab's index. showTab adds the chosen fragment the first time it is shown, shows it, hides every
 * other fragment already added and marks only the chosen tab as selected. initViews opens the
 * first tab.
 */
package guess.kowerq.songs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import guess.kowerq.songs.base.BaseActivity;
import guess.kowerq.songs.fragment.HomeFrament;
import guess.kowerq.songs.fragment.SettingFragment;
import guess.kowerq.songs.fragment.Tab2Frament;
import guess.kowerq.songs.fragment.Tab3Frament;

/**
 * Holds the four tab fragments; the tab bar below them shows one at a time.
 */
public class MainActivity extends BaseActivity {

    private final Fragment[] fragments = {new HomeFrament(), new Tab2Frament(), new Tab3Frament(), new SettingFragment()};
    /**
     * Matched to fragments by index; both arrays must keep the same length and order.
     */
    private final int[] tabIds = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        for (int i = 0; i < tabIds.length; i++) {
            int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            if (i == index) {
                // Fragments are added lazily, so a tab never opened never creates its view. Hidden
                // tabs keep their state instead of being replaced.
                if (!fragment.isAdded()) {
                    transaction.add(R.id.container, fragment);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
            findViewById(tabIds[i]).setSelected(i == index);
        }
        // commitNow applies the change at once, so the chosen tab is already showing when showTab
        // returns.
        transaction.commitNow();
    }
}
