/*
 * Answers GET /admin with the view name dist/index, which Spring's view resolver turns into the
 * page rendered.
 */
package cn.zenlatec.web;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping
public class IndexController {

    @GetMapping("/admin")
    public String index(){
        return "dist/index";
    }
}
