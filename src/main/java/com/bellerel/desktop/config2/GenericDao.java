/*
 * Maps annotated entity classes to SQL tables with reflection over JDBC. @Table gives the table
 * name, each field's @Column gives its column, and persist and update treat the first declared
 * field as the id. Every operation borrows a connection from ConnectionPool, keeps it and its
 * statement in the shared instance fields, and closes them in finally. persist and update re-read
 * the written row through getById, and deleteById checks existence through it, so getById
 * reassigns the shared fields partway through those calls. Failures are logged and reported as
 * null, false or an empty list.
 */
package com.bellerel.desktop.config2;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import com.bellerel.desktop.annotation.Column;
import com.bellerel.desktop.annotation.Id;
import com.bellerel.desktop.annotation.Table;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenericDao {

  Logger log = LoggerFactory.getLogger(GenericDao.class);
  /**
   * Shared by all methods and reassigned on each call. getById overwrites them, which is why
   * persist and update close their own before calling it.
   */
  private Connection connection = null;
  private PreparedStatement statement = null;

  public <T> T persist(T objeto) {

    // the first declared field is the generated id and is skipped
    int indice = 1;

    Field[] fields = objeto.getClass().getDeclaredFields();
    char[] values = new char[fields.length];
    StringBuilder builderInterrogacoes = new StringBuilder();
    StringBuilder bulderFilers = new StringBuilder();

    // Builds fields.length - 1 placeholders to match the skipped id field. A class with fields id,
    // name, code gives "?,?" and columns "name,code". A class with only one declared field leaves
    // the builder empty, and deleteCharAt(-1) throws.
    for (int i = 1; i < values.length; i++) {
      builderInterrogacoes.append("?");
      builderInterrogacoes.append(",");
    }
    builderInterrogacoes.deleteCharAt(builderInterrogacoes.length() - 1);

    Object[] fildesValues = new Object[fields.length];

    for (; indice < fields.length; indice++) {

      try {

        fields[indice].setAccessible(true);
        fildesValues[indice] = fields[indice].get(objeto);
        // Every field after the first needs @Column. A missing one causes a NullPointerException
        // that this catch does not cover, so it propagates out of persist.
        Column columnName = fields[indice].getAnnotation(Column.class);
        bulderFilers.append(columnName.name());
        bulderFilers.append(",");
      log.info("incoming columnName value {}-{}", columnName,fildesValues[indice] );

      } catch (IllegalArgumentException | IllegalAccessException e) {
        log.error("persist field values reader ",e);
      }
    }
    bulderFilers.deleteCharAt(bulderFilers.length() - 1);
    String sql = "insert into " + objeto.getClass().getAnnotation(Table.class).name() + "("
        + bulderFilers.toString() + ") values ( " + builderInterrogacoes.toString() + " )";

    ResultSet rs = null;

    try {

      this.connection = ConnectionPool.getDataSource().getConnection();
      this.statement = this.connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);

      // Bind position i matches field i. Enum values are bound by toString.
      for (int i = 1; i < indice; i++) {

       if (fildesValues[i] != null && fildesValues[i].getClass().isEnum())
          statement.setObject(i, fildesValues[i].toString());
        else
          statement.setObject(i, fildesValues[i]);

      }

      statement.execute();

      rs = statement.getGeneratedKeys();
      // The first generated key column is taken as the new id, and the row is then read back so
      // the returned object reflects what was stored.
      rs.next();
      int newId = rs.getInt(1);
      // Closed here before getById reuses the shared fields. The later closes in finally repeat
      // them.
      rs.close();
      this.statement.close();
      this.connection.close();

      return getById((Class<T>) objeto.getClass(), newId);

    } catch (Exception e) {
      log.error("persist catch() ",e);
    } finally {
      try {
        if (this.connection != null)
          this.connection.close();
        if (this.statement != null)
          this.statement.close();
        if (rs != null)
          rs.close();
      } catch (Exception e) {
      log.error("persist finally() ",e);
      }
    }
    return null;

  }

  public <T> T update(T objeto) {

    int indice = 1;
    Field[] fields = objeto.getClass().getDeclaredFields();
    // The first declared field is read as the Integer id. The WHERE clause always names a column
    // called id.
    fields[0].setAccessible(true);

    Integer id = null;
    try {
      id = (Integer) fields[0].get(objeto);
    } catch (IllegalArgumentException | IllegalAccessException e) {
      e.printStackTrace();
    }

    int lenfilds = fields.length;

    StringBuilder bulderFilers = new StringBuilder();
    Object[] fildesValues = new Object[lenfilds];

    for (; indice < fields.length; indice++) {

      try {

        fields[indice].setAccessible(true);
        fildesValues[indice] = fields[indice].get(objeto);
        Column columnName = fields[indice].getAnnotation(Column.class);
        // Appends "col = ?," for each non-id field. Fields id, name, code give "name = ?,code = ?"
        // followed by " where id = ?".
        bulderFilers.append(columnName.name().concat(" = ?,"));
        log.info("incoming columnName value {}-{}", columnName,fildesValues[indice] );
      } catch (IllegalArgumentException | IllegalAccessException e) {
        log.error("persist field values reader ",e);
      }

    }

    bulderFilers.deleteCharAt(bulderFilers.length() - 1);

    String sql = "update " + objeto.getClass().getAnnotation(Table.class).name() + " set "
        + bulderFilers.toString() + " where id = ?";

    try {

      this.connection = ConnectionPool.getDataSource().getConnection();
      this.statement = this.connection.prepareStatement(sql);
      // After the loop, indice equals fields.length, which is the last placeholder, so the id
      // binds to the WHERE clause. With three fields it lands at position 3. A null id fails
      // unboxing here, and the method returns null.
      this.statement.setLong(indice, id);

      for (int i = 1; i < indice; i++) {

        if (fildesValues[i] != null && fildesValues[i].getClass().isEnum())
          statement.setObject(i, fildesValues[i].toString());
        else
          statement.setObject(i, fildesValues[i]);

      }

      this.statement.execute();
      this.statement.close();
      this.connection.close();

      return this.getById((Class<T>) objeto.getClass(), id);

    } catch (Exception e) {
      log.error("marge db catch() ",e);
    } finally {
      try {
        if (this.connection != null)
          this.connection.close();
        if (this.statement != null)
          this.statement.close();
      } catch (Exception e) {
        log.error("update finally() ",e);
      }
    }

    return null;

  }

  public <T> T getById(Class<T> type, Integer id) {

    ResultSet rs = null;
    T newInstance = null;

    try {

      // Needs an accessible no-arg constructor. Every declared field, the id included, must carry
      // a @Column naming a result column, and the raw getObject value is assigned without
      // conversion.
      newInstance = type.newInstance();
      this.connection = ConnectionPool.getDataSource().getConnection();
      this.statement =
          this.connection.prepareStatement(
              "select * from " + newInstance.getClass().getAnnotation(Table.class).name()
                  + " where id=?");
      this.statement.setInt(1, id);
      rs = statement.executeQuery();

      if (rs.next()) {

        for (int i = 0; i < newInstance.getClass().getDeclaredFields().length; i++) {
          Field f = newInstance.getClass().getDeclaredFields()[i];
          f.setAccessible(true);
          f.set(newInstance, rs.getObject(f.getAnnotation(Column.class).name()));
        }

      } else {
        // No row with that id yields null.
        newInstance = null;
      }

    } catch (Exception e) {
      log.error("getById db operatin catch() ",e);
    } finally {
      try {
        if (this.connection != null)
          this.connection.close();
        if (this.statement != null)
          this.statement.close();
        if (rs != null)
          rs.close();
      } catch (Exception e) {
        log.error("getById finally() ",e);
      }
    }
    return newInstance;
  }

  public <T> List<T> getAll(Class<T> type) {

    T newInstance;
    List<T> results = new ArrayList<>();

    try {

      this.connection = ConnectionPool.getDataSource().getConnection();
      this.statement =
          this.connection.prepareStatement("select * from "
              + type.getAnnotation(Table.class).name());

      ResultSet rs = this.statement.executeQuery();

      while (rs.next()) {

        newInstance = type.newInstance();
        for (int i = 0; i < newInstance.getClass().getDeclaredFields().length; i++) {
          Field f = newInstance.getClass().getDeclaredFields()[i];
          f.setAccessible(true);
          f.set(newInstance, rs.getObject(f.getAnnotation(Column.class).name()));
        }
        results.add(newInstance);

      }

    } catch (Exception e) {
      log.error("getAll exceptoin() ",e);
      // Any failure discards the rows read so far, so callers get either all rows or an empty
      // list.
      results.clear();
    } finally {
      try {
        if (this.connection != null)
          this.connection.close();
        if (this.statement != null)
          this.statement.close();
      } catch (Exception e) {
        log.error("getAll finally() ",e);
      }

    }
    return results;
  }

  public <T> Boolean deleteById(Class<T> type, Integer id) {

    try {

      Field field = null;
      // If several fields carry @Id, the last one found wins. With none, field stays null and the
      // next line throws, which the catch turns into false.
      for (Field f : type.getDeclaredFields()) {
        if (f.isAnnotationPresent(Id.class)) {
          field = f;
        }
      }

      Column columnName = field.getAnnotation(Column.class);

      field.setAccessible(true);

      // getById opens and closes its own connection first. A missing row returns false without
      // running the delete.
      if (getById(type, id) != null) {

        this.connection = ConnectionPool.getDataSource().getConnection();
        this.statement =
            this.connection.prepareStatement("delete from "
                + type.getAnnotation(Table.class).name() + " where " + columnName.name() + "= ?");
        this.statement.setLong(1, id);
        // True when at least one row was removed.
        return this.statement.executeUpdate() > 0;

      }

    } catch (Exception e) {
      log.error("delete exceptoin() ",e);
    } finally {
      try {
        if (this.connection != null)
          this.connection.close();
        if (this.statement != null)
          this.statement.close();
      } catch (Exception e) {
        log.error("getAll finally() ",e);

      }

    }

    return false;

  }

}
