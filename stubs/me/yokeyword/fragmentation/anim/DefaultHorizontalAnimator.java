// Stand-in for me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator (Fragmentation library):
// the animator the app hands to SupportActivity.setFragmentAnimator. Transitions here run without
// animation, so it carries no data.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator {
}
