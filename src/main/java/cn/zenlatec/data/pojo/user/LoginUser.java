/*
 * JPA user entity whose roleId is a plain String holding a Role id rather than a mapped relation;
 * the account-only constructor leaves id, password and roleId null.
 */
package cn.zenlatec.data.pojo.user;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 登录用户
 */
@Data
@NoArgsConstructor
@Entity
public class LoginUser {

    @Id
    @GeneratedValue(strategy = GenerationType.UUID)
    private String id;

    private String account;

    private String password;

    private String roleId;

    public LoginUser(String account) {
        this.account = account;
    }
}
