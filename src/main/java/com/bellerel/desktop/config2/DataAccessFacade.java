/*
 * Thin facade that forwards generic save, update, lookup, list and delete calls to a new
 * GenericDao built for each call, and assembles a paged SELECT string from caller-supplied pieces.
 */
package com.bellerel.desktop.config2;

import java.io.IOException;
import java.util.List;

public class DataAccessFacade {

  public <T> T save(T objeto) {
    return new GenericDao().persist(objeto);
  }

  public <T> T update(T objeto) {
    return new GenericDao().update(objeto);
  }


  public <T> T findById(Class<T> type, Integer id) {
    return new GenericDao().getById(type, id);
  }

  public <T> List<T> findAll(Class<T> type) {
    return new GenericDao().getAll(type);
  }

  public <T> Boolean deleteById(Class<T> type, Integer id) {
    return new GenericDao().deleteById(type, id);
  }

  /**
   * Joins the pieces as given and adds no spacing, so orderBy must carry its own leading space;
   * e.g. sql "* FROM t", orderBy " ORDER BY id", start 20, size 10 gives "SELECT * FROM t ORDER BY
   * id Limit 20, 10".
   */
  protected String buildPagedQuery(String sql, String orderBy, int start, int size) throws IOException {
    String result = "SELECT " + sql + orderBy + " Limit " + start + ", " + size;
    return result;
  }

}
