package fragments

import androidx.fragment.app.Fragment

/**
 * The app's base Fragment.
 */
open class BaseFragment : Fragment()
