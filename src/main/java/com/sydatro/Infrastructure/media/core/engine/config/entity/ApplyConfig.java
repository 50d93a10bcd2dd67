package com.sydatro.Infrastructure.media.core.engine.config.entity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base of the remote config sections. apply takes over each value that the other config of the
 * same class sets: a nested section is applied in turn, a null value keeps the current one.
 */
public class ApplyConfig {

    public void apply(ApplyConfig other) {
        if (other == null || other.getClass() != getClass()) {
            return;
        }
        for (Class<?> type = getClass(); type != ApplyConfig.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(other);
                    Object current = field.get(this);
                    if (value == null) {
                        continue;
                    }
                    if (current instanceof ApplyConfig && value instanceof ApplyConfig) {
                        ((ApplyConfig) current).apply((ApplyConfig) value);
                    } else {
                        field.set(this, value);
                    }
                } catch (IllegalAccessException ignored) {
                    // a field that cannot be reached keeps its current value
                }
            }
        }
    }
}
