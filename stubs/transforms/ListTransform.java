// Stand-in for a renamed library list transform (transforms.ListTransform).
package transforms;

public interface ListTransform {
    Object apply(Object value, Object items);
}
