package common.collect;

import java.util.ArrayDeque;
import java.util.Deque;

import app.sdk.api.result.ApiResult;

/**
 * A stack of scoped values, innermost on top, plus the last result published for this scope.
 */
public class ScopeStack<T> {
    /**
     * ArrayDeque rejects null, so push(null) throws. The deque is not synchronized.
     */
    private final Deque<T> stack = new ArrayDeque<>();
    /**
     * volatile, so a result set on one thread is visible to readers on others.
     */
    private volatile ApiResult<?> result;

    public void push(T value) {
        stack.push(value);
    }

    // Null when the stack is empty.
    public T peek() {
        return stack.peek();
    }

    public void onResult(ApiResult<?> result) {
        this.result = result;
    }

    // The last result published, or null before any.
    public ApiResult<?> getResult() {
        return result;
    }
}
