package app.listeners;

/**
 * Stand-in for the image slider library's item-click listener (the library is not served). Its
 * one callback, a tap on a slide with its position, was inlined into app.pager.MenuClickListener
 * (type 0), which runs on the listener the slider holds; so nothing is left to declare here.
 */
public interface SlideClickListener {
}
