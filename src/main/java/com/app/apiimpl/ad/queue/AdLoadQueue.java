package com.app.apiimpl.ad.queue;

import java.util.concurrent.ConcurrentLinkedDeque;

/** The waiting ad loads, in order; poll gives null when empty. */
public class AdLoadQueue<T> extends ConcurrentLinkedDeque<T> {
}
