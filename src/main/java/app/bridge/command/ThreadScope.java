package app.bridge.command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a bridge provider with the process it must run in; read when the provider is invoked. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ThreadScope {
    ScopeTarget value() default ScopeTarget.CURRENT;
}
