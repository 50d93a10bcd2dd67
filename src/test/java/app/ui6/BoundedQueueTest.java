package app.ui6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;

/** The gift animation queue keeps the newest gifts: when full, the oldest waiting one is dropped. */
public class BoundedQueueTest {

    @Test
    public void fullQueueDropsTheOldestAndAZeroBoundStillKeepsOne() {
        BoundedQueue<String> gifts = new BoundedQueue<>(2);
        gifts.offer("rose");
        gifts.offer("car");
        gifts.offer("rocket");
        assertEquals(Arrays.asList("car", "rocket"), gifts.items);

        BoundedQueue<String> none = new BoundedQueue<>(0);
        none.offer("rose");
        none.offer("car");
        assertEquals(Arrays.asList("car"), none.items);
        none.clear();
        assertFalse(none.hasItems());
    }
}
