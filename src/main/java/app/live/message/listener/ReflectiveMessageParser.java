/*
 * Turns raw bytes into a nano protobuf message by calling the class's static parseFrom(byte[])
 * through reflection. The Method is looked up on the first parse and cached. apply delegates to
 * parse, so one instance serves as both a push-client Parser and an RxJava Function.
 */
package app.live.message.listener;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import io.reactivex.functions.Function;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.push.client.core.parser.Parser;

public class ReflectiveMessageParser<T extends MessageNano> implements Parser<byte[], T, InvalidProtocolBufferNanoException>, Function<byte[], T> {

    public Class<T> messageClass;
    public Method parseMethod = null;


    public ReflectiveMessageParser(Class<T> messageClass) {
        this.messageClass = messageClass;
    }

    @Override
    public T parse(byte[] data) {
        try {
            if (parseMethod == null) {
                // getDeclaredMethod finds only methods declared on messageClass itself, not
                // inherited ones.
                parseMethod = messageClass.getDeclaredMethod("parseFrom", byte[].class);
            }
            // The receiver is null because parseFrom is static.
            return (T) parseMethod.invoke(null, data);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    @Override
    public T apply(byte[] data) {
        return parse(data);
    }
}
