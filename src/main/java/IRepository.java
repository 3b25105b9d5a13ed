/*
 * The operations each repository offers: add an entity, delete by id and list the stored entities.
 */
import java.util.List;

public interface IRepository<T> {

    void add(T entity);

    void delete(int id);

    List<T> list();
}
