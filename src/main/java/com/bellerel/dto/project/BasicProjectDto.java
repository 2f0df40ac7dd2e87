/*
 * Read-only, serializable contract that exposes a project's id, automatic number and name.
 */
package com.bellerel.dto.project;

import java.io.Serializable;

public interface BasicProjectDto extends Serializable {
    public Integer getProjectId();
    public Integer getAutomaticProjectNumber();
    public String getName();
}
