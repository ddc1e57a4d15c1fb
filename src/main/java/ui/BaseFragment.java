package ui;

import androidx.fragment.app.Fragment;

/**
 * Base of the screens that the main activity shows over the board.
 */
public abstract class BaseFragment extends Fragment
{
}
