/*
 * Describes the type ApiResponse<T> for one type argument T, so a converter can deserialize a body
 * as ApiResponse wrapping T.
 */
package app.retrofit;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.response.ApiResponse;

/**
 * ApiResponse 的泛型类型
 */
public final class ParameterizedTypeImpl implements ParameterizedType {

    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type type) {
        // Always exactly one argument; for T = User this stands for ApiResponse<User>.
        this.typeArguments = new Type[]{type};
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return this.typeArguments;
    }

    @Override
    public final Type getOwnerType() {
        // No owner type, so ApiResponse is described as a top-level class.
        return null;
    }

    @Override
    public final Type getRawType() {
        return ApiResponse.class;
    }
}
